/*
 * Feeds the chat info repository's event state through the case 1 collector, which handles
 * unblocking.
 */
package app.chat.retry

class CollectStateFlow(private val viewModel: ChatViewModel) {
  suspend fun run() {
    viewModel.chatState.chatInfoRepository.eventState.collect(ChatEventCollector(viewModel, 1))
  }
}
