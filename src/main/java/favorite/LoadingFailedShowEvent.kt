/*
 * Suspend block that reports the loading_failed_show event, with no parameters, through the app
 * tracker.
 */
package favorite

import app.AppServices
import app.analytics.EventReporter
import kotlinx.coroutines.CoroutineScope

internal val loadingFailedShowEvent: suspend CoroutineScope.() -> Unit = {
    EventReporter.report("loading_failed_show", null, AppServices.tracker)
}
