/*
 * Dispatches each emitted value on the fixed case number. Case 0 replaces the message list. Case 1
 * acts only on the Unblock state. Any other case installs a holder of the view model on the
 * manager and repository of a channel.
 */
package app.chat.retry

import app.chat.ChatState
import app.chat.callback.ChatCallbacks
import app.chat.im.ChatChannel
import app.runtime.TypedHolder
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import im.chat.tip.ChatTipType
import kotlinx.coroutines.flow.FlowCollector

class ChatEventCollector(private val viewModel: ChatViewModel, private val caseId: Int) : FlowCollector<Any?> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (caseId) {
      0 -> viewModel.messageList.value = value as List<AbstractChatMessageItem>
      1 -> if (value as ChatState == ChatState.Unblock) {
        // string resource of the unblock tip
        viewModel.addTip(2131821264, ChatTipType.UnblockTip)
        viewModel.uiEvents.channel.send(UnblockedEvent)
      }
      else -> (value as ChatChannel?)?.run {
        TypedHolder(viewModel, 13).also { receiver ->
          ChatCallbacks.prepare()
          manager.viewModel = receiver
          manager.repository.view = receiver
        }
        Unit
      }
    }
  }
}
