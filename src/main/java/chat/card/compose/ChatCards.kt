package chat.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.image.ChatImageCardItem
import chat.ChatImage
import chatvideo.ChatVideoCardItem
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem

/**
 * The chat cards app/compose/lambda2/StreamItemContent kind 1 draws, called in lowered form
 * (card, modifier, onClick, composer, changed). Their first-commit bodies are not in the tree: written
 * from what the added message list drew: a card sits on its alignment's side, a tap runs onClick.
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

    @Composable
    private fun Picture(card: AbstractChatMessageItem, url: String, aspectRatio: Double, onClick: () -> Unit) {
        Box(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = if (card.commonInfo.cardAlignment == CardAlignment.END) Alignment.CenterEnd else Alignment.CenterStart,
        ) { ChatImage(url, Modifier.clickable(onClick = onClick), aspectRatio = aspectRatio) }
    }
}
