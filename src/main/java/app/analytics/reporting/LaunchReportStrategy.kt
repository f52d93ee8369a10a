/*
 * Asks for a report exactly once. The first shouldReport call sets the flag and returns true, and
 * every later call returns false, because reset leaves the flag alone.
 */
package app.analytics.reporting

import logging.AppLogger
import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent

class LaunchReportStrategy : ReportingStrategy {
    var reported = false


    override fun onAttach(analytics: AnalyticsClient) {
    }

    override fun onEvent(event: AnalyticsEvent) {
    }

    /**
     * 触发上报
     */
    override fun shouldReport(): Boolean {
        if (reported) return false
        AppLogger.log(3, "触发上报策略，应用启动时自动上报")
        reported = true
        return true
    }

    override fun reset() {
    }

    override fun onDetach() {
    }
}
