package I

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

// Guava's futures (com.google.common.util.concurrent) under the renamed names the app's files use.

object k_2 {
    @JvmStatic fun <V> d(future: ListenableFuture<V>): ListenableFuture<V> = Futures.nonCancellationPropagating(future)
}

/** Futures.addCallback's listener (kind 0): the hub app/dispatch/DispatchTask's kind 16 hands the done future's value or failure to [callback]. */
fun j(kind: Int, future: ListenableFuture<*>, callback: FutureCallback<Any?>): Runnable = app.dispatch.DispatchTask(16, future, callback)
