/*
 * Logs a parameterless no_network_click analytics event through StringBuilderHelper whenever it is
 * invoked on a coroutine scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object NoNetworkClickTracker {
    suspend operator fun CoroutineScope.invoke() {
        StringBuilderHelper.logEvent("no_network_click", null, AppServices.analytics)
    }
}
