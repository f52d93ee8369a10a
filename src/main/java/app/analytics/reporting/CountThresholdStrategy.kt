/*
 * Counts every event and asks for a report once the count reaches threshold, e.g. threshold 3
 * gives true on the third event, and keeps returning true until reset sets the count back to zero.
 */
package app.analytics.reporting

import logging.AppLogger
import analytics.core.AnalyticsClient
import analytics.core.AnalyticsEvent

class CountThresholdStrategy(
    val threshold: Long
) : ReportingStrategy {

    var count = 0

    override fun onAttach(analytics: AnalyticsClient) {
    }

    override fun onEvent(event: AnalyticsEvent) {
        count++
    }

    override fun shouldReport(): Boolean {
        val result = count >= threshold
        if (result) {
            AppLogger.log(3, "触发上报策略，计数上报，threshold = $threshold")
        }
        return result
    }

    override fun reset() {
        count = 0
    }

    override fun onDetach() {
    }
}
