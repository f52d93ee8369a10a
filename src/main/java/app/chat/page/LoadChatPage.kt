package app.chat.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chat.ChatPageViewModel
import app.util6.CommonHelpers

/**
 * The chat page (`im/detail`) as the route draws it: the first commit's page in
 * CommonHelpers.showChatPage (header with the other party, the talk's messages, the input bar).
 */
@Composable
fun LoadChatPage(viewModel: ChatPageViewModel, modifier: Modifier?) {
    CommonHelpers.showChatPage(viewModel, modifier ?: Modifier, currentComposer, 0)
}
