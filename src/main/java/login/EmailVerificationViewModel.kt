/*
 * Holds the email screen state. onEmailInput stores only the raw text, while updateEmail
 * recomputes validity and error display without storing the text. resultState carries the loading
 * status that checkEmail sets.
 */
package login

import androidx.lifecycle.ViewModel
import app.AppServices
import ui.state.IdleState as LoadingIdle
import ui.state.UiState as LoadingState
import auth.state.EmailVerificationState
import com.ok.intl.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.text.Regex

// 邮箱验证页面的ViewModel，管理邮箱输入与校验状态



class EmailVerificationViewModel: ViewModel() {

    init {
        AppServices.cityNavigator.debug("EmailVerificationScreen", null) {
            "OnBackClick launch....."
        }
    }

    // 这里要管理一个email
    val uiState = MutableStateFlow(EmailVerificationState("", false, false, null))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Starts idle; checkEmail moves it to LoadingFinished.
     */
    val resultState = MutableStateFlow<LoadingState>(LoadingIdle)

    // 校验email格式
    fun updateEmail(email: String) {
        val regex =
            Regex("^[A-Za-z0-9._%+-]{1,64}@[A-Za-z0-9.-]{1,61}\\.[A-Za-z]{2,}$")
        // regexErrorMsg is set even when the email is valid; showRegexError alone decides whether
        // the message appears.
        uiState.update { state ->
            state.copy(
                isEmailValid = regex.matches(email),
                showRegexError = !regex.matches(email),
                regexErrorMsg = R.string.login_email_invalid
            )
        }

    }

    fun onEmailInput(email: String) {
        uiState.value = uiState.value.copy(email = email)
    }
}
