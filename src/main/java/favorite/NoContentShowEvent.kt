package favorite

import app.AppServices
import app.analytics.EventReporter
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that reports the no_content_show event, with no parameters, through the app
 * tracker.
 */
internal val noContentShowEvent: suspend CoroutineScope.() -> Unit = {
    EventReporter.report("no_content_show", null, AppServices.tracker)
}
