/*
 * Logs acc_prof_user_name_click through the settings store only when checker.a() returns true.
 */
package account.profile.edit

import analytics.AccountEventLogger
import app.AppServices
import a1.a

class UserNameClickLogger(private val checker: a1.s_2) {
    suspend fun log() {
        if (this.checker.a()) {
            AccountEventLogger.logEvent("acc_prof_user_name_click", null, AppServices.settingsStore)
        }
    }
}
