package chat.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.image.ChatImageCardItem
import app.chat.message.ChatTextCardItem
import cardview.ClientHelper
import chat.ChatImage
import chatvideo.ChatVideoCardItem
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem

/**
 * The chat cards app/compose/lambda2/StreamItemContent kind 1 draws, called in lowered form
 * (card, modifier, onClick, composer, changed). Their first-commit bodies are not in the tree: written
 * from what the added message list drew, in the first commit's card frame (cardview.ClientHelper): a
 * card sits on its alignment's side, a tap runs onClick.
 */
object ChatCards {
    /** [text] across the row on [align]'s side (null: the start); a tap runs [onClick] when there is one. */
    @JvmStatic fun TextRow(text: String, align: CardAlignment?, onClick: (() -> Unit)?, composer: Composer) =
        (@Composable { CardText(text, align, onClick) } as (Composer, Int) -> Unit)(composer, 1)

    @Composable
    internal fun CardText(text: String, align: CardAlignment?, onClick: (() -> Unit)?) {
        val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
        val textAlign = when (align) { CardAlignment.END -> TextAlign.End; CardAlignment.CENTER -> TextAlign.Center; else -> TextAlign.Start }
        Text(text, modifier.padding(horizontal = 16.dp, vertical = 4.dp), textAlign = textAlign)
    }

    /** An image message: the hub's ChatImage on the card's side. */
    @JvmStatic fun ImageMessageCard(card: ChatImageCardItem, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        (@Composable { Picture(card, card.imageUrl, card.imageWhAspectRatio, onClick) } as (Composer, Int) -> Unit)(composer, 1)

    /** A video message: its cover on the card's side; a tap opens the player. */
    @JvmStatic fun VideoMessageCard(card: ChatVideoCardItem, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        (@Composable { Picture(card, card.coverImageUrl, card.videoWhAspectRatio, onClick) } as (Composer, Int) -> Unit)(composer, 1)

    /** A text message: its text in the card's frame; a tap runs [onClick]. */
    @JvmStatic fun TextMessageCard(card: ChatTextCardItem, onClick: () -> Unit, composer: Composer) =
        (@Composable { Framed(card, onClick) { Text(card.planText, Modifier.clickable(onClick = onClick).padding(vertical = 4.dp)) } } as (Composer, Int) -> Unit)(composer, 1)

    @Composable
    private fun Picture(card: AbstractChatMessageItem, url: String, aspectRatio: Double, onClick: () -> Unit) {
        Framed(card, onClick) {
            Box(Modifier.padding(vertical = 4.dp)) { ChatImage(url, Modifier.clickable(onClick = onClick), aspectRatio = aspectRatio) }
        }
    }

    /**
     * [content] in the first commit's card frame ([ClientHelper.MessageCard]): on the card's side, the
     * other party's with their picture; a failed send's retry runs [onClick] too (the list retries it).
     */
    @Composable
    private fun Framed(card: AbstractChatMessageItem, onClick: () -> Unit, content: @Composable () -> Unit) {
        val info = card.commonInfo
        ClientHelper.MessageCard(info.cardAlignment, null, true, false, info.avatarInfo, "", {}, info.isRead, card.loadState, onClick,
            null, null, null, rememberComposableLambda(-1203426800, true, content), currentComposer, 0, 0, 2)
    }
}
