/*
 * Suspending action that wraps the event name and params in an AnalyticsEvent and reports it
 * through EventReporter.
 */
package app.chat.startup

import analytics.AnalyticsEvent
import tracking.EventReporter

public class TrackEventAction(val eventName: String, val params: Map<String, Any>?) {
    public suspend operator fun invoke() {
        EventReporter.report(AnalyticsEvent(eventName, params))
    }
}
