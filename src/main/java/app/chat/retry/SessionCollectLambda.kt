/*
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be passed
 * directly as a coroutine block.
 */
package app.chat.retry

import Ok.i_2
import kotlinx.coroutines.CoroutineScope

/**
 * 向 ViewModel 的事件流发送一次 [ChatUiEvent]。
 */
class SessionCollectLambda(
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * A ClassCastException is thrown here if eventHolder.X is not an i_2.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.eventHolder.X as i_2).k(ChatUiEvent)
    }
}
