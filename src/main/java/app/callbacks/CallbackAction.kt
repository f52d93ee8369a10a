package app.callbacks

import account.profile.edit.DeleteAccountCloseAction
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The capture-free callbacks of app/talk/compose/ScreenContentLambda's delete-account dialog
 * (kind 25: its close icon, 26: a tap outside or back): they report the close
 * ([DeleteAccountCloseAction]) and leave the dialog as it is.
 */
class CallbackAction(val kind: Int) : () -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke() {
        GlobalScope.launch { DeleteAccountCloseAction().handle() }
    }
}
