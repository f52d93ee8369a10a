/*
 * Logs the delete-account send click, then asks the deleter to delete and refreshes the router
 * afterwards.
 */
package account.profile.edit

import app.AppServices
import app.util.track
import app.util5.refresh

class DeleteAccountSendAction(
    private val deleter: AccountDeleter,
) {

    suspend fun handle() {
        "delete_acc_send_click".track(null, AppServices.tracker)
        // The refresh happens only when onDelete reports true; on false the current screen is left
        // unchanged.
        if (deleter.onDelete()) {
            AppServices.router.refresh()
        }
    }
}
