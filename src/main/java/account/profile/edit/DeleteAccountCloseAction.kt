/*
 * Logs the "delete_acc_close_click" analytics event and does nothing else.
 */
package account.profile.edit

import app.AppServices
import app.util.track

class DeleteAccountCloseAction {

    suspend fun handle() {
        "delete_acc_close_click".track(null, AppServices.tracker)
    }
}
