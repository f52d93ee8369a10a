/*
 * Logs a parameterless loading_failed_show analytics event through StringBuilderHelper whenever it
 * is invoked on a coroutine scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object LoadingFailedTracker {
    suspend operator fun CoroutineScope.invoke() {
        StringBuilderHelper.logEvent("loading_failed_show", null, AppServices.analytics)
    }
}
