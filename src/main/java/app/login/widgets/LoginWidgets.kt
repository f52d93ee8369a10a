package app.login.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.login.policy.AuthViewModel
import app.login2.Stage
import app.ui.ChatComposeUtils
import login.EmailVerificationViewModel

/**
 * The email stage's continue button (LoginScreenContent's name for the hub's NavigationButton),
 * enabled while the email is well formed: asks the backend whether the email is registered and
 * hands the next stage (password or register) to [onNavigate].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EmailNextButton(viewModel: EmailVerificationViewModel, isEmailValid: Boolean, onNavigate: (Stage) -> Unit, loginViewModel: AuthViewModel) =
    ChatComposeUtils.NavigationButton(viewModel, isEmailValid, onNavigate as (String) -> Unit, loginViewModel, currentComposer, 0)

/**
 * The terms line of the login page config (LoginScreenContent's name for the hub's LoginAgreement):
 * fetches the config, then its text pieces with the document names as links and the acceptance tick.
 */
@Composable
fun LoginFooter(loginViewModel: AuthViewModel) = ChatComposeUtils.LoginAgreement(loginViewModel, currentComposer, 0)
