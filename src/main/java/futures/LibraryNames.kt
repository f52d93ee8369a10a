package futures

// Guava concurrency library API (com.google.common.util.concurrent) under the names the app's files use.

typealias AsyncFunction = com.google.common.util.concurrent.AsyncFunction<Any?, Any?>
typealias FutureCallback = com.google.common.util.concurrent.FutureCallback<Any?>

object FutureUtils {
    /** Futures.immediateFuture(value). */
    @JvmStatic
    fun <V> immediate(value: V): com.google.common.util.concurrent.ListenableFuture<V> =
        com.google.common.util.concurrent.Futures.immediateFuture(value)
}
