package messagelist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.chat.image.ChatImageCardItem
import app.compose.lambda2.StreamItemContent
import app.dispatch10.ActionDispatcher
import chatvideo.ChatVideoCardItem
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat cards (newest first, drawn newest at the bottom), each drawn by the first commit's
 * StreamItemContent kind 1; a new card scrolls it into view. A tap on an image opens the gallery
 * (ActionDispatcher kind 11), on a video the player (kind 14).
 */
object MessageList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun messageList(messages: StateFlow<List<AbstractChatMessageItem>>, listState: LazyListState, onScroll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val list = messages.collectAsState().value
            val scope = rememberCoroutineScope()
            val onClick = remember(scope) {
                { card: AbstractChatMessageItem ->
                    when (card) {
                        is ChatImageCardItem -> ActionDispatcher(11, scope, card)()
                        is ChatVideoCardItem -> ActionDispatcher(14, scope, card)()
                    }
                    Unit
                }
            }
            LaunchedEffect(list.size) { onScroll() }
            LazyColumn(modifier, listState, reverseLayout = true) {
                items(list.size, itemContent = StreamItemContent(list, onClick, 1) as @Composable LazyItemScope.(Int) -> Unit)
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
