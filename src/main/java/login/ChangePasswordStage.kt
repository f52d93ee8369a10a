/*
 * Draws one password stage from LoginViewModel's state: the old-password field only for
 * CODE_CHANGE, the new-password field, any toast message and a save button that calls submit with
 * the stage type. Field edits reach the view model through callback objects, and back presses
 * report null to the caller.
 */
package login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login2.ActionType
import app.login2.Stage
import app.ui.common.LoginTopBar
import app.ui.input.EmailTextField
import com.ok.intl.R
import org.koin.androidx.compose.koinViewModel

/**
 * The change-password (old and new password) and add-password (new password) stages of
 * `core/login` ([type] CODE_CHANGE or CODE_ADD) for [email], through [LoginViewModel] and the
 * tree's own field callbacks and trackers (PasswordFieldCallback, PasswordVisibilityCallback,
 * PasswordRemoveTracking, RemovePasswordTracking, PasswordShowTracker). The tree's own form of this
 * screen is app/chat/compose/AppUtils.kt's SectionContent; this draws the same parts
 * with the login components in the build.
 */
@Composable
internal fun ChangePasswordStage(email: String, type: ActionType, onBack: (Stage?) -> Unit, onClose: (Stage?) -> Unit) {
    val viewModel = koinViewModel<LoginViewModel>()
    val state by viewModel.state.collectAsState()
    val pageType = EventNameProvider(type, 0)
    // Keyed on email, so the email is stored and both trackers run once on entry and again only if
    // email changes.
    LaunchedEffect(email) {
        viewModel.setEmail(email)
        PasswordShowTracker(type, viewModel).run()
        RemovePasswordTracking(viewModel, pageType, 1).invoke()
    }
    // Both system back and the top bar's back hand onBack null.
    BackHandler { onBack(null) }
    Column(Modifier.fillMaxWidth()) {
        LoginTopBar({ onBack(null) }, { onClose(null) }, null)
        Column(Modifier.padding(horizontal = 30.dp)) {
            val change = type == ActionType.CODE_CHANGE
            Text(stringResource(if (change) R.string.login_change_password_title else R.string.login_add_password_title))
            Text(state.email)
            // For CODE_ADD this field is absent, and the button's check below also skips the old
            // password.
            if (change) {
                EmailTextField(
                    PasswordFieldCallback(viewModel, 1), {}, { _, _ -> }, state.oldPwd, false, "", true, true,
                    { PasswordRemoveTracking(viewModel, 0).invoke() },
                )
            }
            // Shared by both new-password callbacks: the second passes whether the text is
            // non-empty, and the last one passes false and an empty string.
            val validity = PasswordVisibilityCallback(viewModel, 0)
            EmailTextField(
                PasswordFieldCallback(viewModel, 0), { validity(it.isNotEmpty(), it) }, { _, _ -> }, state.newPwd, false, "",
                true, true, { RemovePasswordTracking(viewModel, pageType, 0).invoke(); validity(false, "") },
            )
            state.toastState?.let { Text(it.msg) }
            // The enabled check mirrors submit's own guard, so the button is off while a request
            // runs and whenever a required password isn't valid.
            Button(
                onClick = { viewModel.submit(type) },
                enabled = state.isNewPwdValid && (!change || state.isOldPwdValid) && !state.isLoading,
            ) {
                Text(stringResource(R.string.login_save_password))
            }
        }
    }
}
