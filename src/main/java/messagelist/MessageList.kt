package messagelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.image.ChatImageCardItem
import app.chat.message.ChatTextCardItem
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import chat.ChatImage
import chat.card.compose.CardAlignment
import chat.timemarker.ChatTimeMarkerItem
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import im.chat.tip.ChatTipCardItem
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat cards (newest first, drawn newest at the bottom): texts and images, own ones on the right, and centred
 * tips and time markers; a new card scrolls it into view.
 */
object MessageList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun messageList(messages: StateFlow<List<AbstractChatMessageItem>>, listState: LazyListState, onScroll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val list = messages.collectAsState().value
            LaunchedEffect(list.size) { onScroll() }
            LazyColumn(modifier, listState, reverseLayout = true) {
                items(list) { card ->
                    if (card is ChatImageCardItem) {
                        // An image message: the hub's ChatImage (chat/ChatComposables.kt), on its side.
                        Box(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                            contentAlignment = if (card.commonInfo.cardAlignment == CardAlignment.END) Alignment.CenterEnd else Alignment.CenterStart,
                        ) { ChatImage(card.imageUrl, Modifier, aspectRatio = card.imageWhAspectRatio) }
                        return@items
                    }
                    val text = when (card) {
                        is ChatTextCardItem -> card.planText
                        is ChatTipCardItem -> card.text.resolve()
                        is ChatTimeMarkerItem -> card.text.resolve()
                        else -> return@items
                    }
                    val align = when (card.commonInfo.cardAlignment) {
                        CardAlignment.END -> TextAlign.End
                        CardAlignment.START -> TextAlign.Start
                        CardAlignment.CENTER -> TextAlign.Center
                    }
                    Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), textAlign = align)
                }
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
