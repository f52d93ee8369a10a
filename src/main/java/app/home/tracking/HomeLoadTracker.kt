/*
 * Logs a parameterless home_load analytics event through StringBuilderHelper when invoked on a
 * coroutine scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object HomeLoadTracker {
    suspend operator fun CoroutineScope.invoke() {
        StringBuilderHelper.logEvent("home_load", null, AppServices.analytics)
    }
}
