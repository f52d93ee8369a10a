package app.chat.session

/** An upload's progress (bytes sent, total bytes), null for none: the callback the chat sender passes on. */
typealias ProgressCallback = ((Long, Long) -> Unit)?

/** Cancels the automatic resend scheduled for a failed message's tempId. */
fun interface RetryTimer {
    fun cancel(tempId: String)
}

/**
 * The chat page's message holder (TypedHolder kind 13) told a send failed: the failed [message]
 * takes its sending entry's place; [reason] is logged by the sender.
 */
fun app.runtime.TypedHolder.handleSendFailureWithReason(message: com.dortefen.service.api.im.WBMessage, reason: app.connection.SendErrorReason) =
    app.chat.retry.ChatViewModel.addMessage(value as app.chat.retry.ChatViewModel, message)
