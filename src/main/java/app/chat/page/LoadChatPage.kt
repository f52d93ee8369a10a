package app.chat.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.ChatPageViewModel
import app.image2.LifecycleDispatcher
import app.map2.CleanupHandler
import app.util6.CommonHelpers

/**
 * The chat page (`im/detail`) as the route draws it: the first commit's page in
 * CommonHelpers.showChatPage (header with the other party, the talk's messages, the input bar).
 * While it is shown, its lifecycle drives LifecycleDispatcher kind 4 (the talk is read on each
 * resume, and the messages that come in are read until it stops), removed by CleanupHandler kind
 * 17, as the first commit's message list registers them. The session comes after the page is first
 * shown, so the observer is added again once it is there and catches up with the page's state.
 */
@Composable
fun LoadChatPage(viewModel: ChatPageViewModel, modifier: Modifier?) {
    val owner = LocalLifecycleOwner.current
    val session = viewModel.repository.chatInfoFlow.collectAsState().value
    DisposableEffect(owner, session) {
        val observer = LifecycleDispatcher(viewModel.router, 4)
        owner.lifecycle.addObserver(observer)
        CleanupHandler(17, owner, observer)
    }
    CommonHelpers.showChatPage(viewModel, modifier ?: Modifier, currentComposer, 0)
}
