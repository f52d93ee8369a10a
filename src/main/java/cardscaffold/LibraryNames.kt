/*
 * Draws a chat card's frame inside a Box that carries the given modifier, because the inner
 * scaffold call takes no modifier of its own.
 */
package cardscaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.card.LoadState
import chat.card.compose.CardAlignment
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo

/** A chat card's frame (scaffold.MessageCardScaffold) in [modifier], with no header. */
@Composable
fun MessageCardScaffold(
    cardAlignment: CardAlignment, modifier: Modifier, showAvatar: Boolean, showTimestamp: Boolean, avatarInfo: AvatarInfo,
    timestamp: String, onAvatarClick: () -> Unit, isRead: Boolean?, sendState: LoadState, onRetryFailedMessage: () -> Unit,
    content: @Composable () -> Unit
) = Box(modifier) {
    // The arguments are passed by position, so their order must match the inner scaffold's
    // parameters. The empty lambda in the header slot is why these cards never show a header.
    scaffold.MessageCardScaffold(cardAlignment, showAvatar, showTimestamp, avatarInfo, timestamp, onAvatarClick, isRead, sendState, onRetryFailedMessage, {}, content)
}
