package chatretry

import app.chat.retry.ChatViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ScrollableMessageList's launched effect: each time the view model's message list changes, the
 * list is taken back to its newest end through [onScrollToBottom].
 */
class ScrollToBottomEffect(val viewModel: ChatViewModel, val onScrollToBottom: () -> Unit, completion: Continuation<*>?) :
    Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.messages.collect { onScrollToBottom() } }).startCoroutineUninterceptedOrReturn(continuation)
}
