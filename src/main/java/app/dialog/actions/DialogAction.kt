package app.dialog.actions

import account.profile.edit.AccountDeleter
import account.profile.edit.DeleteAccountSendAction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A dialog's confirm button in app/talk/compose/ScreenContentLambda: hides the dialog ([showDialog]);
 * kind 11 (the support page's delete-account dialog) then deletes the account in [scope]
 * ([DeleteAccountSendAction]); kind 10 is the account settings page's ([source] is the page's view
 * model, not read).
 */
class DialogAction(val showDialog: MutableState<Boolean>, val scope: CoroutineScope, val source: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        if (kind == 11) scope.launch { DeleteAccountSendAction(AccountDeleter()).handle() }
    }
}
