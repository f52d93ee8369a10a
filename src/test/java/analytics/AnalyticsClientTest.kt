package analytics

import android.app.Activity
import android.content.Context
import app.AppServices
import app.analytics.AnalyticsEvent
import backend.AnalyticsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.LocalBackendRule
import testing.idleUntil
import testing.onMain

/** The analytics client's stored settings, as its event store keeps them. */
private fun storedSettings() = RuntimeEnvironment.getApplication().getSharedPreferences("analytics-android", Context.MODE_PRIVATE)

/** Starts the local backend for each test, tracks actions as the app's screens do, and restores the backend's report settings after. */
abstract class AnalyticsBackendTest {
    @get:Rule
    val backend = LocalBackendRule()

    protected fun track(name: String, params: Map<String, String?>?) =
        onMain { AppServices.analyticsTracker.track(AnalyticsEvent(name, params)) }

    @After
    fun restore() {
        AnalyticsBackend.reportThreshold = 20
        AnalyticsBackend.reportInterval = 30
    }
}

/**
 * An action the app tracks goes through the WBActionLog tracker to its own analytics client, which
 * fetches its settings from the backend, queues the event in its event files and flushes it to the
 * report endpoint, encrypted with the key the settings carried.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rAE", instrumentedPackages = ["config"])
class AnalyticsClientTest : AnalyticsBackendTest() {
    @Test
    fun aTrackedActionReachesTheBackendWithTheFetchedKey() {
        track("analytics_test_click", mapOf("position" to "3"))
        idleUntil {
            AnalyticsBackend.events().any { "eventName=analytics_test_click" in it } &&
                storedSettings().getString("AesKeychain", null) == AnalyticsBackend.keychain
        }
        val event = AnalyticsBackend.events().first { "eventName=analytics_test_click" in it }.split('\u0001')
        assertTrue(event.toString(), "position=3" in event)
        assertEquals(30L to 20L, storedSettings().getLong("FlushInterval", 0) to storedSettings().getLong("FlushThreshold", 0))
    }
}

/** Remote settings without a positive threshold or interval fall back to 100 events and 5 seconds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rAE", instrumentedPackages = ["plugin"])
class AnalyticsSettingsFallbackTest : AnalyticsBackendTest() {
    @Test
    fun nonPositiveSettingsFallBack() {
        AnalyticsBackend.reportThreshold = 0
        AnalyticsBackend.reportInterval = -1
        // Stored before the client starts, so the fallback values are seen to replace them.
        storedSettings().edit().putLong("FlushThreshold", 7).putLong("FlushInterval", 9).commit()
        track("analytics_fallback", null)
        idleUntil { storedSettings().getString("AesKeychain", null) == AnalyticsBackend.keychain }
        assertEquals(5L to 100L, storedSettings().getLong("FlushInterval", 0) to storedSettings().getLong("FlushThreshold", 0))
    }
}

/** While the app is in the background the upload loop keeps the flushed events; they go up when it comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rAE", instrumentedPackages = ["app.upload"])
class UploadInBackgroundTest : AnalyticsBackendTest() {
    @Test
    fun flushedEventsWaitForTheForeground() {
        // Flush at each event, whether the uploader starts on the stored settings or the fetched ones.
        AnalyticsBackend.reportThreshold = 1
        storedSettings().edit().putLong("FlushThreshold", 1).commit()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        track("analytics_fg", null)
        idleUntil { AnalyticsBackend.events().any { "eventName=analytics_fg" in it } }
        activity.pause().stop()
        track("analytics_bg", null)
        val queue = RuntimeEnvironment.getApplication().getDir("analytics_disk_queue", Context.MODE_PRIVATE)
        idleUntil { queue.listFiles()!!.any { !it.name.endsWith(".tmp") && "eventName=analytics_bg" in it.readText() } }
        assertFalse(AnalyticsBackend.events().any { "eventName=analytics_bg" in it })
        activity.restart()
        idleUntil { AnalyticsBackend.events().any { "eventName=analytics_bg" in it } }
    }
}
