/*
 * Logs acc_prof_pic_edit_click with no parameters through the settings store, unconditionally.
 */
package account.profile.edit

import analytics.AccountEventLogger
import app.AppServices

class ProfilePicEditClickLogger {
    suspend fun log() {
        AccountEventLogger.logEvent("acc_prof_pic_edit_click", null, AppServices.settingsStore)
    }
}
