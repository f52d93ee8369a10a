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
import nav.params.TransitionOptions
import network.RequestHandler
import options.OptionStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import routing.RouteInterceptorChain

/** The message and option-sheet service behind its slot, and the router slot it opens the sheet through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetControllerTest {
    /** Records what reaches the router slot; the sheet's back data is handed straight back. */
    private class RecordingHandler : RequestHandler {
        val opened = ArrayList<Pair<String, HashMap<String, String>?>>()
        override suspend fun open(uri: String, options: TransitionOptions?, callback: ((Any?) -> Unit)?): Boolean {
            opened.add(uri to null)
            return true
        }
        override suspend fun submit(
            params: HashMap<String, String>?,
            enterAnim: androidx.compose.animation.EnterTransition?,
            exitAnim: androidx.compose.animation.ExitTransition?,
            popAnim: androidx.compose.animation.SizeTransform?
        ) {}
        override fun getCallback(): Function7<*, *, *, *, *, *, *, *> = throw UnsupportedOperationException()
        override suspend fun openWithParams(
            uri: String,
            data: HashMap<String, String>?,
            commonParams: CommonParams?,
            options: TransitionOptions?,
            callback: ((Any?) -> Unit)?
        ): Boolean {
            opened.add(uri to data)
            callback?.invoke(hashMapOf("selectedPosition" to (data?.get("selectedPosition") ?: "")))
            return true
        }
    }

    @Test
    fun messagesAndSheetGoThroughTheSlots() = runBlocking {
        val handler = RecordingHandler()
        AppServices.fileStorage.factory = { handler }
        AppServices.messageNotifier.factory = { SheetController() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // What WubaMainActivity.onCreate does.
        AppServices.registry.resolve(AppServices.messageNotifier)!!.activityRef.compareAndSet(null, WeakReference(activity))

        AppServices.deepLinkRouter.showMessage("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        AppServices.messageNotifier.showResource(android.R.string.ok)
        assertEquals(activity.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast())

        var back: Any? = null
        val opened = AppServices.deepLinkRouter.showBottomSheet(
            OptionStyle.RADIO, "Language", null, listOf("English", "Español"), "OK", null, 1
        ) { back = it }
        assertTrue(opened)
        val (route, params) = handler.opened.single()
        assertEquals("dialog/core/bottomSheet", route)
        assertEquals("RADIO", params!!["style"])
        assertEquals("English,Español", params["items"])
        assertEquals("", params["icons"])
        assertEquals(mapOf("selectedPosition" to "1"), back)

        // What onDestroy does: with no Activity a message waits for the next one.
        AppServices.registry.resolve(AppServices.messageNotifier)!!.activityRef.value = null
        assertNull(withTimeoutOrNull(200) { AppServices.deepLinkRouter.showMessage("Later") })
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
        assertNull(RouteInterceptorChain(listOf(pass, stop)).intercept(data))
        assertFalse(RouteInterceptorChain(emptyList()).intercept(data)!!.pageParams != null)
    }
}
