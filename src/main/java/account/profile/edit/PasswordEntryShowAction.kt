package account.profile.edit

import androidx.compose.runtime.MutableState
import app.AppServices
import app.analytics.AnalyticsEvent
import app.util.param

/**
 * Logs the password-entry show event, with the label "edit" when passwordState is true and "add"
 * when it is false.
 */
class PasswordEntryShowAction(
    private val passwordState: MutableState<Boolean>,
) {

    suspend fun handle() {
        AppServices.tracker.logEvent(
            AnalyticsEvent(
                name = "settings_pw_entry_show",
                params = param(
                    "show_password", if (passwordState.value) "edit" else "add"
                )
            )
        )
    }
}
