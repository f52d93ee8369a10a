/*
 * One-shot effect that copies the current email validity into showEmailInput and reports that the
 * input was shown.
 */
package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import auth.state.EmailVerificationState

// 记录邮箱校验结果，并上报输入框曝光事件
@Composable
fun EmailInputShownEffect(
    viewModel: EmailVerificationViewModel,
    uiState: State<EmailVerificationState>,
    showEmailInput: MutableState<Boolean>,
) {
    // Keyed on Unit, so it runs once each time it enters composition. Later validity changes do
    // not update showEmailInput.
    LaunchedEffect(Unit) {
        showEmailInput.value = uiState.value.isEmailValid
        viewModel.trackEvent("login_email_input_show")
    }
}
