package futureutil

// Guava concurrency library API (com.google.common.util.concurrent.Futures) under the names the app's files use.

object FutureValues {
    /** Futures.getDone(future). */
    @JvmStatic
    @Throws(java.util.concurrent.ExecutionException::class)
    fun <V> getDone(future: java.util.concurrent.Future<V>): V = com.google.common.util.concurrent.Futures.getDone(future)
}
