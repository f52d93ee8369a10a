package tracking

import app.AppServices
import app.analytics.AnalyticsEvent

/** Reports one action-log event (the city selector's TrackEventAction) through the app's action log. */
object EventReporter {
    suspend fun report(event: AnalyticsEvent) = AppServices.analytics.track(event)
}

/** The WBActionLog tracker, as SwitchThunk kind 22's log line names it. */
typealias SdkEventReporter = app.actionlog.EventTracker
