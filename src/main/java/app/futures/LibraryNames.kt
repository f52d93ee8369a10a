package app.futures
// Library API (androidx.concurrent-futures, Guava) under the names the app's files use.

typealias FutureState = androidx.concurrent.futures.AbstractResolvableFuture<*>

object FutureUtils {
    @JvmStatic
    fun <V> immediateFuture(value: V): com.google.common.util.concurrent.ListenableFuture<V> =
        com.google.common.util.concurrent.Futures.immediateFuture(value)
}
