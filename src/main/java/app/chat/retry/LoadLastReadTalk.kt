/*
 * Loads the current channel's talk and copies its pinned, mute and banned flags and its last read
 * message id into view model state. When there is no channel, or the load fails or returns null,
 * the flags reset to false and the id to null. markRead then runs with the talk, which may be
 * null.
 */
package app.chat.retry

import android.util.Log
import kotlinx.coroutines.flow.update

class LoadLastReadTalk(private val viewModel: ChatViewModel) {
  suspend fun run() {
    val talk = viewModel.chatState.currentChannel()?.load()?.getOrNull()
    if (talk != null) {
      viewModel.chatState.talkState.update {
        it.copy(isPinned = talk.isPinned, isMute = talk.isMute, isBanned = talk.isBanned)
      }
      Log.d("ChatMessageViewModel", "getLastReadMessageId = ${talk.lastReadMessageId}")
      viewModel.currentTalk.value = talk.lastReadMessageId
    } else {
      viewModel.chatState.talkState.update { it.copy(isPinned = false, isBanned = false, isMute = false) }
      Log.d("ChatMessageViewModel", "getLastReadMessageId = null talk")
      viewModel.currentTalk.value = null
    }
    viewModel.markRead(talk)
  }
}
