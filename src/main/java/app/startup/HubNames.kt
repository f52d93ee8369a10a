package app.startup

import androidx.lifecycle.viewModelScope
import app.chat.retry.ChatViewModel
import app.mapload.LoadMoreStateType
import kotlinx.coroutines.launch

// The chat page view model's members under the names AppUtil.ChatMessageList reads them by.

/** The message paging state; a failed page shows the fallback. */
val ChatViewModel.loadState get() = loadMoreState
val LoadMoreStateType.showFallback: Boolean get() = this == LoadMoreStateType.Error

/** The page's parameters (talkId, postId...). */
val ChatViewModel.pageParams get() = chatState.loadingFlow

/** Loads the failed page again. */
fun ChatViewModel.retry() {
    viewModelScope.launch { relist() }
}

/** Taps on a message, long presses and taps on an avatar go to the page's event channel. */
fun ChatViewModel.onMessageClick(message: Any?) = uiEvents.channel.trySend(message ?: Unit)
fun ChatViewModel.onMessageLongClick(message: Any?) = uiEvents.channel.trySend(message ?: Unit)
fun ChatViewModel.onAvatarClick(message: Any?) = uiEvents.channel.trySend(message ?: Unit)
