package login

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.login2.ActionType
import auth.state.ToastState
import auth.state.UiAction
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The answer to a code send (VerifyCodeViewModel.sendCode), moved here from the multi-kind
 * ok/feature/lambda/SwitchLambda.kt (its kind 15 calls this). [sendStatus] is the message shown
 * when the send succeeded.
 */
internal class SendCodeResult(
    private val viewModel: VerifyCodeViewModel,
    private val sendStatus: String?,
    private val type: ActionType,
) : (String) -> Unit {
    // The response is parsed without a try/catch, so a malformed body throws JSONException out of
    // invoke.
    override fun invoke(response: String) {
        AppServices.cityNavigator.debug(viewModel.tag, null) { response }
        val verifyCodeResultObj = JSONObject(response)
        val success = verifyCodeResultObj.optString("code") == "200"
        var message = sendStatus
        val uiState = viewModel.uiState
        // Only a "200" code compared as a string counts as success. A missing code reads
        // as "" and is treated as failure.
        if (success) {
            viewModel.countdownSeconds = System.currentTimeMillis()
            val countdownJob = viewModel.sendJob
            // The previous countdown is cancelled before a new one is launched, so only
            // one resend countdown job is kept in sendJob.
            if (countdownJob != null) {
                countdownJob.cancel(null)
            }
            viewModel.sendJob = viewModel.viewModelScope.launch { CountdownCoroutine(viewModel).run() }
        } else {
            message = verifyCodeResultObj.optString("msg")
            uiState.value = uiState.value.copy(verifyCodeState = UiAction.RESEND, tickDownSeconds = 0)
        }
        // This update runs on both paths: the send status after a success, the backend's message
        // after a refusal.
        uiState.value = uiState.value.copy(isLoading = false, toastState = ToastState(message ?: ""))
        trackSendResult(viewModel, "1", type)
        // This flag is set whether the request succeeded or failed.
        viewModel.hasSentCode = true
    }
}
