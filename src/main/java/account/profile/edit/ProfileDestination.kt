package account.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.chat.ui.ComposeUtils
import app.dialog2.DialogButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.AppServices
import app.account.AccountSettingsViewModel
import app.login.bridge.LoginType
import com.ok.intl.R
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.SerializableRoute

/**
 * Account settings (`core/accountSettings`, opened behind the login gate): Log out, confirmed in its
 * popup, ends the session through the login service and goes back; Log out and delete account,
 * confirmed, deletes the account through [AccountDeleter] ([DeleteAccountSendAction]) and goes back.
 * The password entry offers to change the password of an account signed in by email, to set one
 * for an account signed in through a provider ([AccountSettingsViewModel.commonState]): it opens
 * core/login's change or add stage ([PasswordEntryClickAction]), whose result updates the state.
 * [hostName] names the page.
 */
class ProfileDestination(url: String, val hostName: String) : SerializableRoute<Any?>(url) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        val scope = rememberCoroutineScope()
        // The open confirmation popup: true for log out, false for delete account, null for none.
        val popup = remember { mutableStateOf<Boolean?>(null) }
        val account = viewModel { AccountSettingsViewModel(false) }
        val email = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            SettingsShowAction().handle()
            account.commonState.value = AppServices.restClient.loadSession()?.loginType == LoginType.EMAIL
            PasswordEntryShowAction(account.commonState).handle()
            email.value = AppServices.restClient.refreshSession()?.email
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            val passwordTitle = if (account.commonState.value) R.string.login_change_password_title else R.string.login_add_password_title
            Text(stringResource(passwordTitle), modifier = Modifier.fillMaxWidth().clickable {
                scope.launch { PasswordEntryClickAction(account.commonState, email.value, account).handle() }
            }.padding(16.dp))
            Text(stringResource(R.string.brick_wall_setting_log_out), modifier = Modifier.fillMaxWidth().clickable {
                popup.value = true
                scope.launch { LogoutClickAction().handle() }
            }.padding(16.dp))
            Text(stringResource(R.string.brick_wall_setting_log_out_and_delete_account), modifier = Modifier.fillMaxWidth().clickable {
                popup.value = false
            }.padding(16.dp))
        }
        val logout = popup.value ?: return
        // The first commit's alert dialog (app/chat/ui/ComposeUtils.kt AlertDialogContent) in its own window; a button's click, then the close.
        val cancel = DialogButton(stringResource(R.string.common_cancel)) { scope.launch { if (logout) LogoutCancelAction().handle() else DeleteAccountCloseAction().handle() } }
        val confirm = DialogButton(stringResource(R.string.app_confirm)) {
            scope.launch {
                if (logout) {
                    // getLoginState performs the logout.
                    AppServices.restClient.getLoginState()
                    AppServices.resourceProvider.submit()
                } else {
                    DeleteAccountSendAction(AccountDeleter()).handle()
                }
            }
        }
        val message = stringResource(if (logout) R.string.brick_wall_setting_log_out else R.string.brick_wall_setting_log_out_and_delete_account)
        ComposeUtils.alertDialogContent(null, true, message, null, { popup.value = null }, cancel, confirm, null, null, currentComposer, 0)
    }
}
