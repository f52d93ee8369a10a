/*
 * Requests the login config, logs whether it arrived, and writes the result into the view model's
 * state flow in one update.
 */
package app.login.policy

import app.AppServices
import app.analytics.AnalyticsEvent
import app.login4.requestLoginConfig
import app.map2.FlagLogMessage
import kotlinx.coroutines.flow.update

class FetchLoginConfigLambda(private val viewModel: AuthViewModel) {
    suspend fun fetch() {
        val config = requestLoginConfig()
        // True only for acceptance type 1 or 2; a null config or, say, type 0 gives false.
        val isPolicyChecked = config != null && (config.protocolAcceptanceType == 1 || config.protocolAcceptanceType == 2)

        AppServices.settingsStore.track(
            AnalyticsEvent(
                "login_policy_show",
                hashMapOf("show_status" to if (config == null) "2" else "1")
            )
        )

        AppServices.cityNavigator.debug(
            "Login.LoginViewModel",
            null,
            FlagLogMessage(3, isPolicyChecked)
        )

        // A null config sets isPolicyFetchError to true and protocolAcceptanceType to -1.
        viewModel._state.update {
            it.copy(
                isPolicyChecked = isPolicyChecked,
                pageConfig = config,
                isPolicyFetchError = config == null,
                protocolAcceptanceType = config?.protocolAcceptanceType ?: -1
            )
        }
    }
}
