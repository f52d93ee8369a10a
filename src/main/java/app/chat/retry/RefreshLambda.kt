package app.chat.retry

import kotlinx.coroutines.CoroutineScope

/** 重新拉取消息 */
internal fun retryWork(viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.relist()
}
