package app.futures
// Library API (androidx.concurrent-futures, Guava) under the names the app's files use.

typealias FutureState = androidx.concurrent.futures.AbstractResolvableFuture<*>

object FutureUtils {
    @JvmStatic
    fun <V> immediateFuture(value: V): com.google.common.util.concurrent.ListenableFuture<V> =
        com.google.common.util.concurrent.Futures.immediateFuture(value)
}

/** A thread waiting on a future (AbstractResolvableFuture.Waiter, not visible outside its package). */
class WaiterNode(@Volatile @JvmField var thread: Thread? = Thread.currentThread()) {
    @Volatile @JvmField var next: WaiterNode? = null
}

/** A listener registered on a future (AbstractResolvableFuture.Listener, not visible outside its package). */
class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField var next: ListenerNode? = null
}
