/*
 * Switches the address the verification code goes to and sends a code there. When the address
 * changes, any running job is cancelled and the countdown cleared. The new email is then stored,
 * sendCode runs, and a page-show event is tracked for register or forgot-password.
 */
package login

import android.content.Context
import app.login2.ActionType

internal class EmailChangeCoroutine(
    private val viewModel: VerifyCodeViewModel,
    private val context: Context,
    private val newEmail: String,
    private val codeType: ActionType,
) {
    suspend fun run() {
        val currentState = viewModel.uiState.value
        if (newEmail != currentState.email) {
            // Cancelling first lets the send go ahead, since sendCode returns early while sendJob
            // is still active.
            viewModel.sendJob?.cancel(null)
            viewModel.countdownSeconds = 0L
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    tickDownSeconds = 60,
                )
        }
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                email = newEmail,
            )
        viewModel.sendCode(context, codeType)
        when (codeType) {
            ActionType.CODE_REGISTER -> viewModel.track("login_signup_show", null)
            ActionType.CODE_FORGET_PWD -> viewModel.track("login_forget_pw_show", null)
            else -> {}
        }
    }
}
