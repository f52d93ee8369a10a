/*
 * Logs the "logout_cancel_click" analytics event and does nothing else.
 */
package account.profile.edit

import app.AppServices
import app.util.track

class LogoutCancelAction {

    suspend fun handle() {
        "logout_cancel_click".track(null, AppServices.tracker)
    }
}
