/*
 * Rebuilds the card list whenever messages, load-more state or the current talk id changes, and
 * passes the result to the case 0 collector.
 */
package app.chat.retry

import kotlinx.coroutines.flow.combine

class ObserveChatFlows(private val viewModel: ChatViewModel) {
  suspend fun run() {
    combine(
      viewModel.messages,
      viewModel.loadMoreState,
      viewModel.currentTalk,
    ) { messageList, loadMoreState, msgId -> updateCity(messageList, loadMoreState, msgId) }
      .collect(ChatEventCollector(viewModel, 0))
  }
}
