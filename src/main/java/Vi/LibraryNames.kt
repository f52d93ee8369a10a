package Vi

// Stream's call API (io.getstream.result.call, the chat replacement in stubs/) under the renamed names the app's files use.

/** Stream's `Call.Callback`: [p] is its `onResult`. */
interface a_2<T> : io.getstream.result.call.Call.Callback<T> {
    fun p(result: Ui.g_2<T>)

    override fun onResult(result: io.getstream.result.Result<T>) = p(result)
}

/** Stream's `Call` (a chat client request: awaited, enqueued or cancelled). */
typealias e_2 = io.getstream.result.call.Call<*>

/** Stream's `Call` as the ban wait's cancel handler (app/chat/callbacks/BanCancelHandler) takes it. */
typealias B_2 = io.getstream.result.call.Call<*>
