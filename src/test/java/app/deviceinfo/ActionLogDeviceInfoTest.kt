package app.deviceinfo

import androidx.activity.ComponentActivity
import app.AppServices
import app.analytics.AnalyticsEvent
import app.dispatch.DispatchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.offerLocales

/**
 * The action log the app registers (ServiceFactory kind 0, the analytics slot) joins an event with
 * the device and session facts that DeviceInfoLambda collects: the device id is the persisted
 * openudid, and an event with no page is logged for page "-".
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.deviceinfo"])
class ActionLogDeviceInfoTest {
    @Test
    fun anEventIsJoinedWithTheDeviceIds() {
        // The app's locale is applied through an activity, as WubaMainActivity delivers it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tracked = CoroutineScope(Dispatchers.Main).async { AppServices.analyticsTracker.track(AnalyticsEvent("page_show", null)) }
        testing.idleUntil(afterTurn = { offerLocales(activity) }) { tracked.isCompleted }
        tracked.getCompleted()
        val params = DeviceInfoCollector.cachedInfo!!.getCompleted().params
        val openUdid = testing.onMain { AppServices.authProvider.provideStore(DispatchType.PRODUCT, null).getString("openudid", "") }!!
        assertEquals(36, openUdid.length)
        assertEquals(openUdid, params["devid"])
        assertEquals("-", params["page"])
    }
}
