package account.profile.edit

import analytics.AccountEventLogger
import app.AppServices

/**
 * Logs the phone input event on every call, without parameters.
 */
class PhoneInputLogger {
    suspend fun log() {
        AccountEventLogger.logEvent("acc_prof_phone_input", null, AppServices.settingsStore)
    }
}
