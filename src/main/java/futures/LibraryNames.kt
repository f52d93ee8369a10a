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

/** WorkManager's SettableFuture: a future set once by value, failure or another future (androidx's resolvable future). */
class SettableResult : androidx.concurrent.futures.AbstractResolvableFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)
    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
    public override fun setFuture(future: com.google.common.util.concurrent.ListenableFuture<out Any?>): Boolean = super.setFuture(future)
}
