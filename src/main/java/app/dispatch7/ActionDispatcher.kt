package app.dispatch7

import io.getstream.result.Result
import io.getstream.result.call.Call

/**
 * A chat call's result callback by [kind]: kind 16 is that of a call enqueued for its effect alone
 * (the chat page's mark-read), which has nothing left to do with the result.
 */
class ActionDispatcher<T>(val kind: Int) : Call.Callback<T> {
    override fun onResult(result: Result<T>) = Unit
}
