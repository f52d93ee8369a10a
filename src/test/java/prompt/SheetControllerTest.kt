/*
 * Checks two services. The first test gives the message notifier slot a SheetController where it
 * is unset and points that controller's activity reference at a set-up activity. It then expects
 * messages sent through either slot to appear as toasts, clears the reference, and expects a later
 * message to stay unshown. The second test runs RouteInterceptorChain over stub interceptors, one
 * that rewrites pageParams and one that returns null.
 */
package prompt

import android.app.Activity
import android.app.Application
import app.AppServices
import com.dortefen.service.api.router.model.RouteData
import interceptors.RouteInterceptor
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import nav.params.CommonParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import routing.RouteInterceptorChain

/** The message service behind its slot, and the router's interceptor chain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetControllerTest {
    @Test
    fun messagesGoToTheCurrentActivity() = runBlocking {
        // Set only where unset, so a factory already installed in the shared registry is kept.
        if (AppServices.messageNotifier.factory == null) AppServices.messageNotifier.factory = { SheetController() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // What WubaMainActivity.onCreate does.
        AppServices.registry.resolve(AppServices.messageNotifier)!!.activityRef.compareAndSet(null, WeakReference(activity))

        AppServices.deepLinkRouter.showMessage("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        AppServices.messageNotifier.showResource(android.R.string.ok)
        assertEquals(activity.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast())

        // What onDestroy does: with no Activity a message waits for the next one.
        AppServices.registry.resolve(AppServices.messageNotifier)!!.activityRef.value = null
        // withTimeoutOrNull gives null here only if showMessage is still suspended after 200 ms,
        // with no activity to show it on.
        assertNull(withTimeoutOrNull(200) { AppServices.deepLinkRouter.showMessage("Later") })
        // The latest toast is still the OK string, so "Later" was never shown.
        assertEquals(activity.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interceptorChainStopsAtNull() = runBlocking {
        val data = RouteData("core/RN", null, CommonParams(needLogin = true))
        val pass = object : RouteInterceptor {
            override suspend fun resolveRoute(data: RouteData) = data.copy(pageParams = "{}")
        }
        val stop = object : RouteInterceptor {
            override suspend fun resolveRoute(data: RouteData): RouteData? = null
        }
        assertEquals("{}", RouteInterceptorChain(listOf(pass)).intercept(data)!!.pageParams)
        // The pass interceptor rewrites the data, then stop returns null, and the chain's result
        // is null rather than the rewritten data.
        assertNull(RouteInterceptorChain(listOf(pass, stop)).intercept(data))
        // With no interceptors the chain still returns data, and its pageParams are still null as
        // built.
        assertFalse(RouteInterceptorChain(emptyList()).intercept(data)!!.pageParams != null)
    }
}
