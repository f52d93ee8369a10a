/*
 * Logs a parameterless home_show analytics event one second after it is invoked on a coroutine
 * scope.
 */
package app.home.tracking

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object HomeShowTracker {
    suspend operator fun CoroutineScope.invoke() {
        // delay can be cancelled, so if the calling scope is cancelled within this second, no
        // event is logged.
        delay(1000)
        StringBuilderHelper.logEvent("home_show", null, AppServices.analytics)
    }
}
