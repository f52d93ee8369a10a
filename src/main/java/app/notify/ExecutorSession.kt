package app.notify

import java.io.Closeable
import java.util.concurrent.Executor

/**
 * Closeable base that exposes the [Executor] it runs its work on.
 */
abstract class ExecutorSession : BaseStore(), Closeable
{
    // Executor on which this session's work runs.
    abstract fun executor(): Executor
}
