/*
 * Logs a parameterless no_network_show analytics event through StringBuilderHelper whenever it is
 * invoked on a coroutine scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object NoNetworkShowTracker {
    suspend operator fun CoroutineScope.invoke() {
        StringBuilderHelper.logEvent("no_network_show", null, AppServices.analytics)
    }
}
