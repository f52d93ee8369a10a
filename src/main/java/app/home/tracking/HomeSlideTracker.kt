/*
 * Logs a parameterless home_slide analytics event through StringBuilderHelper when invoked on a
 * coroutine scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object HomeSlideTracker {
    suspend operator fun CoroutineScope.invoke() {
        StringBuilderHelper.logEvent("home_slide", null, AppServices.analytics)
    }
}
