package scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.chat.card.LoadState
import cardview.ClientHelper
import chat.card.compose.CardAlignment
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo

/**
 * A chat card's frame (chat/ChatComposables.kt's MessageCard), under the name its callers use: the
 * first commit's lowered frame [ClientHelper.MessageCard] with the default bubble shape, [header]
 * over [content], a failed send's retry calling [onRetryFailedMessage].
 */
@Composable
@Suppress("UNCHECKED_CAST")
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
) = ClientHelper.MessageCard(
    cardAlignment, null, showAvatar, showTimestamp, avatarInfo, timestamp, onAvatarClick, isRead, sendState, onRetryFailedMessage,
    { _: Any?, composer: Composer, changed: Int -> (header as (Composer, Int) -> Unit)(composer, changed) }, null, null,
    rememberComposableLambda(-1203426900, true, content), currentComposer, 0, 0, 2,
)
