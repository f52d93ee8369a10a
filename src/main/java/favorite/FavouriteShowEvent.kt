/*
 * Suspend block that reports the favourite_show event, with no parameters, through the app
 * tracker.
 */
package favorite

import app.AppServices
import app.analytics.EventReporter
import kotlinx.coroutines.CoroutineScope

internal val favouriteShowEvent: suspend CoroutineScope.() -> Unit = {
    EventReporter.report("favourite_show", null, AppServices.tracker)
}
