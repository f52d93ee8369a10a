/*
 * Checks that lifecycle and network events land in FlowRegistry's state flows under their keys.
 * The first test starts the androidx.startup provider under the app's Application, runs an
 * activity to resumed and then through pause and stop, and reads the lifecycle key after each
 * step. The second calls a NetworkMonitor's callbacks directly and reads the network key after
 * each call. Both read the flow's current value, so each assertion sees only the latest event.
 */
package app.core2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import com.ok.intl.WubaApplication
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import app.flow.FlowRegistry
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

/** The foreground and network events, posted where the app posts them and read where it listens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppEventsTest {
    @get:Rule
    val backend = LocalBackendRule()

    @Test
    @Config(application = WubaApplication::class, qualifiers = "en-rAE")
    fun theProcessLifecycleReachesTheAppLifecycleKey() {
        // Android creates the manifest's androidx.startup provider before any activity; Robolectric doesn't.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The flow is taken before the activity starts; value is read later, so it holds whatever
        // was posted last.
        val events = FlowRegistry.getFlow(null, "OK_APP_LIFECYCLE_EVENT_KEY")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        assertSame(ResumeEvent, events.value)
        // Right after stop the value still reads ResumeEvent, because the stop is reported only
        // after a delay.
        activity.pause().stop()
        // The process lifecycle reports ON_STOP 700 ms after the last activity stops.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Idling the main looper for one second covers that 700 ms delay.
        assertSame(StopEvent, events.value)
    }

    @Test
    fun networkCallbacksReachTheNetworkKey() {
        val monitor = NetworkMonitor()
        val network = ShadowNetwork.newInstance(7)
        // 3000 is the maxMsToLive argument of onLosing, and Losing carries it unchanged.
        monitor.onLosing(network, 3000)
        val events: StateFlow<*> = FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
        assertEquals(Losing(3000), events.value)
        monitor.onLost(network)
        assertSame(NetworkLostEvent, events.value)
        // onAvailable is reported as ConnectedState, not as an event type of its own.
        monitor.onAvailable(network)
        assertSame(ConnectedState, events.value)
    }
}
