package limited

// kotlinx's LimitedDispatcher (internal; CoroutineDispatcher.limitedParallelism gives one) under the names the app's files use.

/** A dispatcher that runs its queued tasks over [dispatcher]; nextTask takes the next queued one or null. */
abstract class BoundedDispatcher(@JvmField val dispatcher: coroutine.Dispatcher) : kotlinx.coroutines.CoroutineDispatcher() {
    abstract fun nextTask(): Runnable?
}
