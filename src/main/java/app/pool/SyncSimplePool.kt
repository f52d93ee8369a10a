package app.pool

import androidx.core.util.Pools.SimplePool

/**
 * Thread-safe wrapper around [SimplePool]: acquire and release are serialized on a private lock.
 */
internal class SyncSimplePool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock object, so no outside code can take this monitor and block acquire or
     * release.
     */
    private val lock = Any()
    override fun acquire(): T? = synchronized(lock) { super.acquire() }
    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
