// Stand-in for Stream's io.getstream.result.call.Call (stream-result-call, part of
// stream-chat-android, not served here): a deferred chat client request and its result callback.
package io.getstream.result.call

import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A request that runs when awaited. */
fun interface Call<T> {
    suspend fun await(): Result<T>

    /** Runs the request on the main thread's loop, handing its result to [callback]; a throw is handed on as a [Error.ThrowableError]. */
    fun enqueue(callback: Callback<in T>) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = try {
                await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.Failure(Error.ThrowableError(e.message.orEmpty(), e))
            }
            callback.onResult(result)
        }
    }

    /**
     * Stops waiting for the request. The in-memory request has no connection to close: an
     * enqueued one still runs, and a cancelled waiter drops its result.
     */
    fun cancel() {}

    /** Receives a call's result. */
    fun interface Callback<T> {
        fun onResult(result: Result<T>)
    }
}
