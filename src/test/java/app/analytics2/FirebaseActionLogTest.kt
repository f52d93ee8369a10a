package app.analytics2

import androidx.activity.ComponentActivity
import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.offerLocales

/**
 * The app's action log also sends each event to Firebase Analytics (AnalyticsLogger, once its ready
 * gate, DispatchFunction kind 10, has synced the user id): the event's params, then the page's
 * common params with an unnamed page as "-".
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.analytics2"])
class FirebaseActionLogTest {
    @Test
    fun anActionEventReachesFirebaseAnalytics() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tracked = CoroutineScope(Dispatchers.Main).async {
            AppServices.analyticsTracker.track(AnalyticsEvent("city_click", mapOf("city" to "Dubai")))
        }
        testing.idleUntil(afterTurn = { offerLocales(activity) }) { tracked.isCompleted }
        tracked.getCompleted()
        val lines = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(lines.toString(), lines.any { it == "setUserId null" })
        val event = lines.single { it.startsWith("logEvent city_click ") }
        assertTrue(event, event.contains("city=Dubai") && event.contains("page=-"))
    }
}
