package app.image3

import android.graphics.Color
import android.net.Uri
import app.AppServices
import com.ok.intl.R
import backend.AnalyticsBackend
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.ok.intl.WubaMainActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.LocalBackendRule
import testing.offerLocales
import testing.onMain
import testing.shown
import testing.views

/**
 * From the start, on an RN page (core/RN): JS places an image (RCTImageView, the Coil image
 * package beside the core one) with a border, which loads the app's drawable of that name and tells
 * JS load start, load (with its uri) and load end, or error for a file that is not there; JS's
 * action log reaches the app's analytics backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.image3"])
class ReactImageViewTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    /** The analytics client's backend, on loopback. */
    @get:Rule
    val analyticsBackend = LocalBackendRule()

    private fun root(activity: WubaMainActivity) = views(activity.window.decorView).filterIsInstance<ReactRootView>().lastOrNull()?.reactInstanceManager

    private fun idleUntil(activity: WubaMainActivity, done: () -> Boolean) =
        testing.idleUntil({ root(activity)?.events?.let { synchronized(it) { it.toList() } } }, { offerLocales(activity) }, done)

    /** From the start, opens an RN page (core/RN) and hands back its instance and root view. */
    private fun openRnPage(activity: WubaMainActivity): Pair<ReactInstanceManager, ReactRootView> {
        idleUntil(activity) { shown(activity, "Welcome") || shown(activity, "Mine") }
        assertTrue(onMain { AppServices.resourceProvider.open("okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%7D") })
        idleUntil(activity) { root(activity) != null }
        return root(activity)!! to views(activity.window.decorView).filterIsInstance<ReactRootView>().last()
    }

    @Test
    fun jsImagesLoadAndTheActionLogReachesTheBackend() {
        AnalyticsBackend.reportThreshold = 1
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        val (instance, page) = openRnPage(activity)

        // A packaged image is named as its drawable (res/drawable/flag_gb.xml).
        for ((uri, answer) in listOf("Flag-GB" to "topLoad", Uri.fromFile(File(activity.cacheDir, "missing.png")).toString() to "topError")) {
            synchronized(instance.events) { instance.events.clear() }
            val source = Arguments.createMap().apply { putString("uri", uri) }
            val props = mapOf("src" to Arguments.fromList(listOf(source)), "borderColor" to Color.RED, "borderWidth" to 2f)
            // JS places the view in the page; its first layout starts the load.
            onMain { page.addView(instance.createView("RCTImageView", activity, props), 40, 30) }
            idleUntil(activity) { synchronized(instance.events) { instance.events.any { it.second == "topLoadEnd" } } }
            val events = synchronized(instance.events) { instance.events.toList() }
            assertEquals(listOf("topLoadStart", "topLoadStart", answer, "topLoadEnd"), events.map { it.second })
            if (answer == "topLoad") assertEquals("android.resource://${activity.packageName}/drawable/${R.drawable.flag_gb}",
                (events[2].third!!.toHashMap()["source"] as ReadableMap).getString("url"))
        }

        instance.callNativeMethod("WBActionLog", "sendActionLog", "click", "home", "{\"tab\":\"sell\"}", true)
        testing.idleUntil({ AnalyticsBackend.events() }, { offerLocales(activity) }) { AnalyticsBackend.events().any { "eventName=click_home" in it && "tab=sell" in it } }
        AnalyticsBackend.reportThreshold = 20
    }

    /** A blur radius that JS sets after the source in the same update leaves the image to load. */
    @Test
    @Config(instrumentedPackages = ["app.image7"]) // its own sandbox, for a fresh start
    fun anImageWithABlurRadiusAfterItsSourceLoads() {
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        val (instance, page) = openRnPage(activity)

        val source = Arguments.createMap().apply { putString("uri", "Flag-GB") }
        val props = mapOf("src" to Arguments.fromList(listOf(source)), "blurRadius" to 2f)
        onMain { page.addView(instance.createView("RCTImageView", activity, props), 40, 30) }
        idleUntil(activity) { synchronized(instance.events) { instance.events.any { it.second == "topLoad" } } }
    }
}
