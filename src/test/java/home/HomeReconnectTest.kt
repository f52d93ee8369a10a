package home

import app.AppServices
import app.core2.NetworkMonitor
import backend.LocalBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.startBackend

/**
 * The home page opened offline shows its no-network section; when the network comes back
 * (the network monitor's ConnectedState), it reloads by itself (ShiftedFlow 0, TaskDispatcher 4).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["jobs"], qualifiers = "en-rAE-h640dp")
class HomeReconnectTest : BackendTurningTest() {
    @Test
    fun homeReloadsWhenTheNetworkComesBack() {
        LocalBackend.stop()
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<PlaceholderContent>()))
        idle()
        onMain { AppServices.router.open("core/home") }
        waitFor { texts().contains("No network. Check your connection.") }
        startBackend()
        NetworkMonitor().onAvailable(ShadowNetwork.newInstance(1))
        waitFor { texts().contains("Blue hatchback, 2018, 60 000 km") }
    }
}
