package chatpage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import composeruntime.ComposerUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.ChatPageViewModel
import app.util6.CommonHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Brings the newest message (the list's first item) into view. */
class ScrollAction(private val scope: CoroutineScope, private val listState: LazyListState, kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { listState.animateScrollToItem(0) }
    }
}

/** Recomposes the chat page (kind 0) or its content (kind 1) with the arguments it was drawn with. */
class ChatPageRestart(private val viewModel: ChatPageViewModel, private val modifier: Modifier, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = if (kind == 0) {
        CommonHelpers.showChatPage(viewModel, modifier, composer, updateChangedFlags(changed or 1))
    } else {
        CommonHelpers.showChatContent(viewModel, modifier, composer, updateChangedFlags(changed or 1))
    }
}
