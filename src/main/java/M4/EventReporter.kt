package M4

import app.analytics.ActionLog
import app.analytics.AnalyticsEvent

/** Sends one analytics event, [name] with [params], through [tracker] (the app's action log). */
object EventReporter {
    suspend fun report(name: String, params: Map<String, String?>?, tracker: ActionLog) = tracker.track(AnalyticsEvent(name, params))
}
