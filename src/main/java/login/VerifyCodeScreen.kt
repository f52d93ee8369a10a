package login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login2.ActionType
import app.login2.Stage
import app.ui.common.LoginTopBar
import app.actions.codeSection
import app.ui.input.EmailTextField
import com.ok.intl.R
import org.koin.androidx.compose.koinViewModel

/**
 * The register and forgot-password stages ([type] CODE_REGISTER or CODE_FORGET_PWD) of
 * `core/login`: a code is sent to [email] when the stage opens; the code, the new password and
 * submit register (or reset the password) through [VerifyCodeViewModel]. The tree's own form of this
 * screen is chat/ChatComposables.kt's ScreenWithNavigation(email, type, viewModel, back, close, …) and
 * SettingsContent under renamed types (SettingsViewModel, ResultCode, ThemeHolder; login/ErrorDialogContent
 * calls it with the real ones), with app/actions/VerificationCodeKt.kt's code row; this draws the same
 * parts with the login components in the build and that code row (codeSection).
 */
@Composable
internal fun VerifyCodeScreen(
    email: String,
    type: ActionType,
    viewModel: VerifyCodeViewModel = koinViewModel(),
    onBack: (Stage?) -> Unit,
    onClose: (Stage?) -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(email) { viewModel.changeEmail(context, email, type) }
    DisposableEffect(Unit) { disposeCodeScreen(viewModel) }
    BackHandler { backClickAction(onBack, viewModel, type) }
    Column(Modifier.fillMaxWidth()) {
        LoginTopBar({ backClickAction(onBack, viewModel, type) }, { closeClickAction(onClose, viewModel, type) }, null)
        Column(Modifier.padding(horizontal = 30.dp)) {
            Text(stringResource(if (type == ActionType.CODE_FORGET_PWD) R.string.login_reset_title else R.string.login_register_title))
            Text(CodeHintProvider(type, context, if (type == ActionType.CODE_FORGET_PWD) 1 else 0).invoke())
            Text(state.email)
            codeSection({ viewModel.sendCode(context, type) }, { viewModel.handleCodeChange(it) }, state)
            EmailTextField(
                { viewModel.handlePasswordChange(it) }, {}, { _, _ -> }, state.pwd, false, "", true, true,
                { viewModel.handlePasswordChange("") },
            )
            state.toastState?.let { Text(it.msg) }
            Button(
                onClick = { viewModel.verifyCode(context, type) },
                enabled = state.isCodeValid && state.isPwdValid && !state.isLoading,
            ) {
                Text(stringResource(if (type == ActionType.CODE_FORGET_PWD) R.string.login_reset_password else R.string.login_sign_up))
            }
        }
    }
}
