package I

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

// Guava's futures (com.google.common.util.concurrent) under the renamed names the app's files use.

object k_2 {
    @JvmStatic fun <V> d(future: ListenableFuture<V>): ListenableFuture<V> = Futures.nonCancellationPropagating(future)
}

/** Futures.addCallback's listener (kind 0): hands the done future's value or failure to [callback]. */
class j(val kind: Int, val future: ListenableFuture<*>, val callback: FutureCallback<Any?>) : Runnable {
    override fun run() {
        val value = try {
            Futures.getDone(future)
        } catch (e: java.util.concurrent.ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}
