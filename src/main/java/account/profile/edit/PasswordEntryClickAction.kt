/*
 * Logs the password-entry click, then opens the "core/login" module to add or change the password,
 * with the callback wrapped in a SwitchLambda.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import app.AppServices
import app.analytics.AnalyticsEvent
import app.chat.SwitchLambda
import app.util.param
import app.util5.postRequest
import java.util.HashMap

class PasswordEntryClickAction(
    private val passwordState: MutableState<Boolean>,
    private val email: String?,
    private val callback: PasswordChangeHandler,
) {

    suspend fun handle() {
        // The passwordState value read here also picks currentStage below: true gives "edit" here
        // and "change" there, and false gives "add" in both places.
        AppServices.tracker.logEvent(
            AnalyticsEvent(
                name = "settings_pw_entry_click",
                params = param(
                    "click_password", if (passwordState.value) "edit" else "add"
                )
            )
        )
        val props = HashMap<String, String>()
        // A null email is sent as an empty string, so the key is always present.
        props["email"] = email ?: ""
        props["currentStage"] = if (passwordState.value) "change" else "add"
        AppServices.router.postRequest(
            reactModule = "core/login",
            props = props,
            callback = SwitchLambda(callback, 13)
        )
    }
}
