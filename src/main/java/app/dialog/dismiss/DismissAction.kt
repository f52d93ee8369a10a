package app.dialog.dismiss

import account.profile.edit.DeleteAccountCloseAction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A dialog's cancel button in app/talk/compose/ScreenContentLambda: hides the dialog ([showDialog]);
 * kind 6 (the support page's delete-account dialog) also reports the close in [scope]
 * ([DeleteAccountCloseAction]); kind 4 is the account settings page's.
 */
class DismissAction(val showDialog: MutableState<Boolean>, val scope: CoroutineScope, val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        if (kind == 6) scope.launch { DeleteAccountCloseAction().handle() }
    }
}
