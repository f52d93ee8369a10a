/*
 * Logs the user-name input event with nameState's current text as user_name_input, read when log
 * runs; null text is sent as an empty string.
 */
package account.profile.edit

import analytics.AccountEventLogger
import androidx.compose.runtime.MutableState
import app.AppServices

class UserNameInputLogger(private val nameState: MutableState<String?>) {
    suspend fun log() {
        val value = this.nameState.value
        AccountEventLogger.logEvent("acc_prof_user_name_input", AccountEventLogger.eventParams("user_name_input", value ?: ""), AppServices.settingsStore)
    }
}
