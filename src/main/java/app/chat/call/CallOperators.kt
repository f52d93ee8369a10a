package app.chat.call

import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.CoroutineScope

// The chat client's call operators (Stream's Call.precondition, doOnResult and share) under the
// names the chat files call.

/** The call, run only when [check] passes; a failed check is the call's result. */
fun <T> Call<T>.precondition(scope: CoroutineScope, check: suspend () -> Result<Unit>): Call<T> = Call {
    when (val checked = check()) {
        is Result.Failure -> checked
        is Result.Success -> await()
    }
}

/** The call, handing its result to [block] before returning it. */
fun <T> Call<T>.doOnResult(scope: CoroutineScope, block: suspend (Result<T>) -> Unit): Call<T> = Call {
    await().also { block(it) }
}

/**
 * The call shared under the identifier [identifier] gives (Stream's share): the local chat
 * service answers at once, so each call runs on its own.
 */
fun <T> Call<T>.onError(scope: CoroutineScope, identifier: () -> Any): Call<T> = this
