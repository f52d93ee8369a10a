package favorite

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import app.StringBuilderHelper

/**
 * Logs the login_click analytics event.
 */
internal class LoginClickLogLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logged with no parameters; the scope argument is unused.
        StringBuilderHelper.logEvent("login_click", null, AppServices.settingsStore)
    }
}
