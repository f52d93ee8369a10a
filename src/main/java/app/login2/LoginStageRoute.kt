package app.login2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.ChatComposeUtils
import com.ok.intl.login.StageParams
import kotlinx.coroutines.launch
import login.ChangePasswordStage
import chat.ScreenWithNavigation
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

/**
 * The first stage: the email, checked against the backend on continue, drawn by the first commit's
 * email stage host, ChatComposeUtils.StageNavigationHost (its view models come from Koin).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun EmailStage(onNavigate: (Stage) -> Unit, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) =
    ChatComposeUtils.StageNavigationHost(null, onNavigate as (String) -> Unit, onBack, onClose, currentComposer, 0)

/**
 * The password of a registered email; a correct one completes the login. Drawn by the first
 * commit's password stage, AppScreens' navigateToStage (its forgot-password link hands on the email).
 */
@Composable
private fun PasswordStage(stage: Stage, onNavigate: (Stage) -> Unit, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) {
    val email = stage.params?.get("email") as? String ?: ""
    app.screen.navigateToStage(
        email, null, { _: Any? -> onBack(null) }, { _: Any? -> onClose(null) },
        { it: Any? -> onNavigate(Stage(ActionType.CODE_FORGET_PWD, hashMapOf("email" to it as String))) },
        currentComposer, 0,
    )
}

/** The register and forgot-password stages: a code sent to the email, then the new password. */
@Composable
private fun CodeStage(stage: Stage, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) {
    ScreenWithNavigation(
        stage.params?.get("email") as? String ?: "", stage.which,
        navigateBack = { onBack(null) }, closeAllStages = { onClose(null) }, navigateTo = {},
    )
}
