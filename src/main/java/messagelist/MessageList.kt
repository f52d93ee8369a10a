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
import app.chat.SwitchLambda
import app.chat.card.LoadState
import app.chat.image.ChatImageCardItem
import app.chat.retry.ChatViewModel
import app.chat.retry.RetryFailedMessage
import app.chat4.ResendShowTracker
import app.compose.lambda2.StreamItemContent
import app.dispatch10.ActionDispatcher
import chatvideo.ChatVideoCardItem
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem

/**
 * The chat cards (newest first, drawn newest at the bottom), each drawn by the first commit's
 * StreamItemContent kind 1; a new card scrolls it into view. A tap on an image opens the gallery
 * (ActionDispatcher kind 11), on a video the player (kind 14); a failed card's retry asks to resend it
 * (SwitchLambda kind 12), and its showing is reported.
 */
object MessageList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun messageList(viewModel: ChatViewModel, listState: LazyListState, onScroll: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val list = viewModel.messageList.collectAsState().value
            val scope = rememberCoroutineScope()
            val onClick = remember(scope, viewModel) {
                { card: AbstractChatMessageItem ->
                    if (card.loadState == LoadState.Failed) SwitchLambda(viewModel, 12)(RetryFailedMessage(card))
                    else when (card) {
                        is ChatImageCardItem -> ActionDispatcher(11, scope, card)()
                        is ChatVideoCardItem -> ActionDispatcher(14, scope, card)()
                    }
                    Unit
                }
            }
            LaunchedEffect(list.size) { onScroll() }
            // A failed card's retry shows: msg_resend_show once per message (app/chat4/ResendShowTracker).
            val failed = list.filter { it.loadState == LoadState.Failed }.map { it.commonInfo.msgId }
            val reported = remember { mutableSetOf<String>() }
            LaunchedEffect(failed) {
                val talkId = viewModel.chatInfoRepository.pageParams.value?.talkId.orEmpty()
                failed.filter(reported::add).forEach { ResendShowTracker(talkId, it)(this) }
            }
            LazyColumn(modifier, listState, reverseLayout = true) {
                items(list.size, itemContent = StreamItemContent(list, onClick, 1) as @Composable LazyItemScope.(Int) -> Unit)
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
