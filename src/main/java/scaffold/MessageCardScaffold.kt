package scaffold

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.card.LoadState
import chat.card.compose.CardAlignment
import coil3.compose.AsyncImage
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo

/**
 * A chat card's frame (chat/ChatComposables.kt's MessageCard): own cards ([CardAlignment.END]) on the
 * right, the other party's on the left with [avatarInfo]'s picture, centred ones without; above the
 * [header] and [content], the [timestamp]; an own card shows whether it [isRead], and a failed one
 * ([sendState] Failed) a retry button calling [onRetryFailedMessage].
 */
@Composable
fun MessageCardScaffold(
    cardAlignment: CardAlignment,
    showAvatar: Boolean,
    showTimestamp: Boolean,
    avatarInfo: AvatarInfo,
    timestamp: String,
    onAvatarClick: () -> Unit,
    isRead: Boolean?,
    sendState: LoadState,
    onRetryFailedMessage: () -> Unit,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = when (cardAlignment) {
            CardAlignment.START -> Alignment.Start
            CardAlignment.END -> Alignment.End
            CardAlignment.CENTER -> Alignment.CenterHorizontally
        },
    ) {
        if (showTimestamp) Text(timestamp, color = Color.Gray, fontSize = 11.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showAvatar && cardAlignment == CardAlignment.START) {
                AsyncImage(avatarInfo.avatarUrl, null, Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onAvatarClick))
            }
            // The own message's send state: the first commit's ComposeUtils.MessageLoadState (a ring while it
            // sends, the failed mark that retries on a tap).
            if (cardAlignment == CardAlignment.END) {
                app.chat.ui.ComposeUtils.messageLoadState(sendState, onRetryFailedMessage, currentComposer, 0)
            }
            Column {
                header()
                content()
            }
        }
        if (cardAlignment == CardAlignment.END && isRead != null) {
            Text(if (isRead) "Read" else "Unread", color = Color.Gray, fontSize = 11.sp)
        }
    }
}
