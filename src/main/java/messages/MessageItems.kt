package messages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import conversation.ChatUiEvent
import loadmore.LoadMoreUiState
import messagecards.MessageCardInfo

/**
 * The message list's items (newest first): a card for each message (chat/ChatComposables.kt's
 * MessageCard; a retry reports [ChatUiEvent.RetryFailedMessage]), then, while the next page loads, a
 * progress row at the list's far (oldest) end.
 */
fun LazyListScope.messageItems(
    messages: List<MessageCardInfo>,
    onEvent: (ChatUiEvent) -> Unit,
    loadMoreUIState: LoadMoreUiState,
) {
    items(messages) { message ->
        chat.MessageCard(message, null) { onEvent(ChatUiEvent.RetryFailedMessage(message)) }
    }
    if (loadMoreUIState == app.mapload.LoadMoreStateType.Loading) {
        item {
            Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
