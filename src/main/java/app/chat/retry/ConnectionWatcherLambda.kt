/*
 * ChatViewModel.connectionWatcher calls this inside coroutineScope, so that call stays suspended
 * while the collection runs.
 */
package app.chat.retry

import kotlinx.coroutines.CoroutineScope

/**
 * 持续收集聊天信息仓库的更新流，交给 [ChatFlowCollector] 处理。
 */
class ConnectionWatcherLambda(
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Returns only when the updates flow completes or the calling coroutine is cancelled.
        viewModel.chatState.updates.collect(ChatFlowCollector(viewModel, 2))
    }
}
