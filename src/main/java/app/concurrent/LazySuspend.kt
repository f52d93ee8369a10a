package app.concurrent

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A value computed by a suspending [initializer] on the first [get] and kept for later calls. */
class LazySuspend<T>(private val initializer: suspend () -> T) {
    private val mutex = Mutex()
    @Volatile
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    suspend fun get(): T {
        if (value === UNSET) {
            mutex.withLock { if (value === UNSET) value = initializer() }
        }
        return value as T
    }

    private object UNSET
}
