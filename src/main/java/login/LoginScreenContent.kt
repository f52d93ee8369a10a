/*
 * Lays out the email entry step: a top bar, a scrolling column with logo and email field, then the
 * next button and footer. Field events go to EmailVerificationViewModel, and the displayed text,
 * error flag and message come from uiState. The next button gets the current validity from the
 * same state.
 */
package login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login.policy.AuthViewModel
import app.login.widgets.EmailNextButton
import app.login.widgets.LoginFooter
import app.login2.Stage as LoginStage
import app.ui.common.LoginLogo
import app.ui.common.LoginTopBar
import app.ui.input.EmailTextField
import ui.modifier.debounceClickable
import auth.state.EmailVerificationState
import com.ok.intl.R

@Composable
fun LoginScreenContent(
    focusManager: FocusManager,
    onDismiss: (LoginStage?) -> Unit,
    viewModel: EmailVerificationViewModel,
    onClose: (LoginStage?) -> Unit,
    scrollState: ScrollState,
    onNavigate: (LoginStage) -> Unit,
    loginViewModel: AuthViewModel,
    uiState: State<EmailVerificationState>,
    emailState: MutableState<String>,
) {
    // Tapping any empty area of the screen clears focus, which dismisses the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.login_background))
            .debounceClickable(onClick = { focusManager.clearFocus() })
    ) {
        // Both dismiss and close are reported with no target stage.
        LoginTopBar({ onDismiss(null) }, { onClose(null) }, null)
        // Horizontal padding of 30dp applies only to the logo and field; the button and footer sit
        // outside this column.
        Column(
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            LoginLogo(size = 44)
            Spacer(Modifier.height(24.dp))

            // Reading uiState here makes the field recompose whenever the email, error flag or
            // message changes.
            val email = uiState.value.email
            val showRegexError = uiState.value.showRegexError
            // A null message id becomes an empty string, so the field always gets text.
            val errorMsg = uiState.value.regexErrorMsg?.let { stringResource(it) } ?: ""

            // The first callback only stores text. The second also mirrors it into emailState and
            // revalidates. The third revalidates on a (Boolean, String) event. The remembered
            // clear action is kept across recompositions until viewModel changes.
            EmailTextField(
                { input: String -> viewModel.onEmailInput(input) },
                { input: String ->
                    emailState.value = input
                    viewModel.updateEmail(input)
                },
                { _: Boolean, input: String -> viewModel.updateEmail(input) },
                email,
                showRegexError,
                errorMsg,
                false,
                true,
                // The clear icon: the first commit's lowered lambda for it (kind 0 clears the input).
                androidx.compose.runtime.remember(viewModel) { ActionInvoker(viewModel, 0) } as () -> Unit,
            )
            Spacer(Modifier.height(16.dp))
        }
        // The button receives isEmailValid, so it follows the last updateEmail result, not
        // onEmailInput.
        EmailNextButton(viewModel, uiState.value.isEmailValid, onNavigate, loginViewModel)
        LoginFooter(loginViewModel)
    }
}
