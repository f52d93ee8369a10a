package app.login2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login.policy.AuthViewModel
import app.ui.common.LoginTopBar
import app.ui.input.EmailTextField
import com.ok.intl.R
import com.ok.intl.login.StageParams
import kotlinx.coroutines.launch
import login.ChangePasswordStage
import login.EmailInputAction
import login.EmailInputShownEffect
import login.EmailVerificationViewModel
import login.LoginScreenContent
import login.LoginViewModelStartEffect
import login.PasswordViewModel
import login.VerifyCodeScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The `core/login` page: the stage on top of [LoginViewModel]'s stage stack. A stage moves on by
 * pushing the next one; back returns to the previous stage (from the first one it cancels the
 * login), close cancels the login from any stage.
 */
@Composable
fun LoginStageRoute(params: StageParams, modifier: Modifier?) {
    val viewModel = koinViewModel<LoginViewModel> { parametersOf(params) }
    val state by viewModel.stateView.collectAsState()
    val scope = rememberCoroutineScope()
    val onNavigate: (Stage) -> Unit = { viewModel.pushStage(it) }
    val onBack: (Stage?) -> Unit = { viewModel.goBack(null) }
    val onClose: (Stage?) -> Unit = { scope.launch { LoginCancelTask.run() } }
    val stage = state.stage
    when (stage.which) {
        ActionType.LOGIN -> EmailStage(onNavigate, onBack, onClose)
        ActionType.EMAIL_LOGIN -> PasswordStage(stage, onNavigate, onBack, onClose)
        ActionType.CODE_CHANGE, ActionType.CODE_ADD -> ChangePasswordStage(params.email, stage.which, onBack, onClose)
        else -> CodeStage(stage, onBack, onClose)
    }
}

/** The first stage: the email, checked against the backend on continue (StageNavigationHost). */
@Composable
private fun EmailStage(onNavigate: (Stage) -> Unit, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) {
    val current = koinViewModel<EmailVerificationViewModel>()
    val authViewModel = koinViewModel<AuthViewModel>()
    val verification = current.uiStateFlow.collectAsState()
    val contentFlag = remember { mutableStateOf("") }
    val shown = remember { mutableStateOf(false) }
    LoginViewModelStartEffect(authViewModel)
    EmailInputShownEffect(current, verification, shown)
    BackHandler { EmailInputAction(onBack, current, 0).invoke() }
    LoginScreenContent(
        LocalFocusManager.current, onBack, current, onClose, rememberScrollState(), onNavigate, authViewModel,
        verification, contentFlag
    )
}

/** The password of a registered email; a correct one completes the login. */
@Composable
private fun PasswordStage(stage: Stage, onNavigate: (Stage) -> Unit, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) {
    val viewModel = koinViewModel<PasswordViewModel>()
    val email = stage.params?.get("email") as? String ?: ""
    LaunchedEffect(email) { viewModel.setEmail(email) }
    val state by viewModel.state.collectAsState()
    BackHandler { onBack(null) }
    Column(Modifier.fillMaxWidth()) {
        LoginTopBar({ onBack(null) }, { onClose(null) }, null)
        Column(Modifier.padding(horizontal = 30.dp)) {
            Text(stringResource(R.string.login_password_title))
            Text(state.email)
            EmailTextField(
                { viewModel.onPasswordInput(it) }, {}, { _, _ -> }, state.pwd, state.pwdError,
                state.toastState?.msg ?: "", true, true, { viewModel.onPasswordInput("") },
            )
            Button(onClick = { viewModel.login() }, enabled = state.isPwdValid && !state.isLoading) {
                Text(stringResource(R.string.login_sign_in))
            }
            TextButton(onClick = { onNavigate(Stage(ActionType.CODE_FORGET_PWD, hashMapOf("email" to email))) }) {
                Text(stringResource(R.string.login_forgot_password))
            }
        }
    }
}

/** The register and forgot-password stages: a code sent to the email, then the new password. */
@Composable
private fun CodeStage(stage: Stage, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) {
    VerifyCodeScreen(stage.params?.get("email") as? String ?: "", stage.which, onBack = onBack, onClose = onClose)
}
