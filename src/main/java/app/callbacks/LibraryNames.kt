package app.callbacks
// Library API (androidx.concurrent-futures) under the names the app's files use.

import androidx.concurrent.futures.CallbackToFutureAdapter

object FutureAdapter {
    @JvmStatic
    fun <T> create(resolver: CallbackToFutureAdapter.Resolver<T>): com.google.common.util.concurrent.ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver)
}
