package analytics2

import android.app.Application
import app.actionlog.EventTracker
import app.analytics2.AnalyticsLogger
import app.analytics.ActionLog
import app.analytics.AnalyticsEvent
import app.header.HeaderProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The action log: each event goes to the WBActionLog tracker ([EventTracker]), which adds the
 * common report parameters of the current page ([headerProvider]) and hands it to the app's own
 * analytics client; each event also goes to Firebase Analytics ([firebaseLogger]).
 */
class AnalyticsTracker(
    val application: Application,
    headerProvider: HeaderProvider,
) : ActionLog {
    val tracker = EventTracker(application, CoroutineScope(SupervisorJob() + Dispatchers.IO), headerProvider)

    /** The Firebase Analytics logger, made on the first event (FirebaseApp starts in the Application's onCreate). */
    val firebaseLogger by lazy { AnalyticsLogger(CoroutineScope(SupervisorJob() + Dispatchers.IO), headerProvider) }

    override suspend fun track(event: AnalyticsEvent) {
        tracker.logAction(event)
        firebaseLogger.logAction(event)
    }
}
