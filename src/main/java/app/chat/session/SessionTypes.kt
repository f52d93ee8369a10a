package app.chat.session

/** An upload's progress (bytes sent, total bytes), null for none: the callback the chat sender passes on. */
typealias ProgressCallback = ((Long, Long) -> Unit)?

/** Cancels the automatic resend scheduled for a failed message's tempId. */
fun interface RetryTimer {
    fun cancel(tempId: String)
}
