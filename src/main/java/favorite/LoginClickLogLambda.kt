/*
 * Launch block that records a parameterless login_click event through the app settings store's
 * track call.
 */
package favorite

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsEvent

/**
 * Logs the login_click analytics event.
 */
internal class LoginClickLogLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(AnalyticsEvent("login_click", null))
    }
}
