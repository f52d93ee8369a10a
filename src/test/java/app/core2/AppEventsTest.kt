package app.core2

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.flow.FlowRegistry
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

/** The foreground and network events, posted where the app posts them and read where it listens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppEventsTest {
    @Test
    fun lifecycleTransitionsReachTheAppLifecycleKey() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        owner.lifecycle.addObserver(AppLifecycleObserver())
        val events = FlowRegistry.getFlow(null, "OK_APP_LIFECYCLE_EVENT_KEY")
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertSame(ResumeEvent, events.value)
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertSame(StopEvent, events.value)
    }

    @Test
    fun networkCallbacksReachTheNetworkKey() {
        val monitor = NetworkMonitor()
        val network = ShadowNetwork.newInstance(7)
        monitor.onLosing(network, 3000)
        val events: StateFlow<*> = FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
        assertEquals(Losing(3000), events.value)
        monitor.onLost(network)
        assertSame(NetworkLostEvent, events.value)
        monitor.onAvailable(network)
        assertSame(ConnectedState, events.value)
    }
}
