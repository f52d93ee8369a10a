/*
 * Logs the support section showing, and also logs the delete-account entry showing, but only when
 * passwordState holds true.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import app.AppServices
import app.coroutine.internal.CoroutineContextHolder
import app.util.track
import kotlinx.coroutines.launch

class SupportShowAction(
    private val scope: CoroutineContextHolder,
    private val passwordState: MutableState<Boolean?>,
) {

    suspend fun handle() {
        "acc_support_show".track(null, AppServices.tracker)
        // A false or null value skips the second event.
        if (passwordState.value == true) {
            // The second event is logged in its own coroutine on scope, so handle can return
            // before it is logged.
            scope.launch {
                "acc_delete_acc_show".track(null, AppServices.tracker)
            }
        }
    }
}
