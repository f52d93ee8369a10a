package app.chat.retry

/** What a chat message card asks of the chat page (SwitchLambda kind 12): resend one failed message, or all. */
sealed class ChatMessageAction

/** Resend everything not sent yet. */
object RetryAllMessages : ChatMessageAction()
