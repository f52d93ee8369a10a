package analytics2

import android.app.Application
import app.AppServices
import app.analytics.ActionLog
import app.analytics.AnalyticsEvent
import report.ReportParams

/**
 * The action log: each event is joined with the common report parameters of the current page
 * and written to the app log under "WBActionLog". [headerProvider] gives those parameters for a
 * page name (null when no page is known).
 */
class AnalyticsTracker(
    val application: Application,
    private val headerProvider: suspend (String?) -> ReportParams,
) : ActionLog {
    override suspend fun track(event: AnalyticsEvent) {
        // Event params go in first, so a common parameter with the same key replaces them.
        val record = LinkedHashMap<String, String?>()
        event.params?.let { record.putAll(it) }
        record.putAll(headerProvider(null).params)
        AppServices.logger.debug("WBActionLog", null) { "${event.name} $record" }
    }
}
