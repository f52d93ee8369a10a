package app.chat.retry

import app.chat4.msgPopupResendCloseClickLog
import kotlinx.coroutines.launch

/**
 * The resend confirmation's other two actions (SwitchLambda kind 12): kind 0 is its cancel button,
 * reported as msg_popup_resend_close_click; kind 1 its dismissal. Both close the dialog.
 */
class RefreshLambda(private val viewModel: ChatViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val repository = viewModel.chatState
        if (kind == 0) {
            val talkId = repository.pageParams.value?.talkId.orEmpty()
            viewModel.tracker.scope.launch { msgPopupResendCloseClickLog(talkId) }
        }
        repository.emitEvent(null)
    }
}
