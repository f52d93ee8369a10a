package app.concurrent
// Library API (java.util.concurrent, androidx.concurrent-futures) under the names the app's files use.

typealias Executor = java.util.concurrent.Executor
typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

/** A handler as an executor (kind 16): each command is posted to it. */
class HandlerRef(val handler: android.os.Handler, val kind: Int) : java.util.concurrent.Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw java.util.concurrent.RejectedExecutionException("$handler is shutting down")
    }
}
