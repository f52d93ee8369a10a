/*
 * Logs a parameterless home_location_click analytics event through StringBuilderHelper whenever it
 * is invoked on a coroutine scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object HomeLocationClickTracker {
    suspend operator fun CoroutineScope.invoke() {
        StringBuilderHelper.logEvent("home_location_click", null, AppServices.analytics)
    }
}
