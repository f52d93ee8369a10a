package messagecards

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.image.ChatImageCardItem
import app.chat.message.ChatTextCardItem
import chat.timemarker.ChatTimeMarkerItem
import im.chat.tip.ChatTipCardItem
import kotlinx.coroutines.CoroutineScope

// The chat cards under the names chat/ChatComposables.kt's MessageCard uses.
typealias MessageCardInfo = com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem

/** The card's header row: the chat cards have none. */
@Composable
fun MessageCardHeader() {
}

/**
 * The card's body: a text message's text, an image message's image (chat/ChatComposables.kt's
 * ChatImage), a tip's or time marker's text; other kinds draw nothing.
 */
@Composable
fun MessageCardBody(cardInfo: MessageCardInfo, scope: CoroutineScope) {
    when (cardInfo) {
        is ChatTextCardItem -> Text(cardInfo.planText)
        is ChatImageCardItem -> chat.ChatImage(cardInfo.imageUrl, Modifier, aspectRatio = cardInfo.imageWhAspectRatio)
        is ChatTipCardItem -> Text(cardInfo.text.resolve())
        is ChatTimeMarkerItem -> Text(cardInfo.text.resolve())
        else -> {}
    }
}
