/*
 * Asks the remote API whether the current email is registered, ends the loading state, and then
 * routes to email login or registration.
 */
package login

import androidx.lifecycle.viewModelScope
import app.login2.ActionType
import app.login2.Stage as LoginStage
import app.login5.AuthRequests
import ui.state.LoadingFinished
import kotlinx.coroutines.launch

fun EmailVerificationViewModel.checkEmail(onResult: (LoginStage) -> Unit) {
    viewModelScope.launch {
        val email = uiStateFlow.value.email
        // 检查远程API
        val (success, isEmailLogin) = AuthRequests.checkEmailRegistered(email)
        // Loading is marked finished even when the request fails. On failure onResult is never
        // called, so the screen stays where it is.
        resultState.value = LoadingFinished

        if (success) {
            val params = hashMapOf<String, Any?>("email" to email)

            // 根据API返回结果确定下一步动作
            if (isEmailLogin) {
                // An existing email account goes to login, and both branches pass the email in
                // params.
                onResult(LoginStage(ActionType.EMAIL_LOGIN, params))
            } else {
                onResult(LoginStage(ActionType.CODE_REGISTER, params))
            }
        }
    }
}
