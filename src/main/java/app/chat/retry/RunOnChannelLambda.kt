package app.chat.retry

import kotlinx.coroutines.CoroutineScope

/**
 * 事件流每次发出数据时执行操作
 * @param block 要执行的操作
 */
internal fun runOnChannel(viewModel: ChatViewModel, block: () -> Unit): suspend CoroutineScope.() -> Unit = {
    viewModel.eventBus.events.collect { block() }
}
