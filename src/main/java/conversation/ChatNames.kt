package conversation

// The chat page's view model and the events of its message list, under the names chat/ChatComposables.kt uses.
typealias ChatViewModel = app.chat.retry.ChatViewModel

/** What the message list tells the page: a failed message's retry. */
sealed class ChatUiEvent {
    data class RetryFailedMessage(val message: messagecards.MessageCardInfo) : ChatUiEvent()
}

/** The message list's load-more state, under the name app/ui/ChatComposeUtils.kt reads it by. */
typealias ConversationStatus = loadmore.LoadMoreUiState
