package app.garrenex

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import app.carrier.CarrierDialogOptions
import app.carrier.CarrierReactPackage
import app.executor3.ComponentRegistry
import com.facebook.react.ReactActivity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import nav.params.CommonParams
import com.ok.intl.WubaApplication
import debugging.DebugTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration
import testing.clockTurn
import testing.offerLocales
import testing.turnUntil
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.views

/**
 * The debug stats overlay of a local build (the manifest's versionName "1.0-local", debuggable):
 * WubaApplication turns on the debug tools, and a React Native activity gets the overlay.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (app.garrenex instrumented), so the process starts here: the debug tools are
// made once a process, by the first Application.
@Config(qualifiers = "en-rAE", instrumentedPackages = ["app.garrenex"])
class StatsOverlayTest {
    /** A React Native page's activity, as the engine's ReactActivity shows its root view. */
    class RnPage : ReactActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(ReactRootView(this))
        }
    }

    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aReactNativePageShowsTheMemoryAndNavigationStats() {
        assertTrue(RuntimeEnvironment.getApplication() is WubaApplication)
        assertTrue(DebugTools.configObj != null)
        val page = Robolectric.buildActivity(RnPage::class.java).setup()
        val activity = page.get()
        fun texts() = textsOf(unmergedNodes(activity))
        // The clock moves on (the memory is read every second), the app locale applies (the stats
        // report waits for it) and the Compose roots are laid out as a drawn frame would (this
        // window draws none), which composes the expanded list.
        fun turn() {
            offerLocales(activity)
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        }
        fun until(done: () -> Boolean) = turnUntil({ clockTurn(Duration.ofMillis(100), 5, ::turn) }, ::texts, done)
        assertEquals(1, views(activity.window.decorView).filterIsInstance<ComposeView>().size)
        until { "RN" in texts() }

        // Tapped, the bubble expands into the memory sections, read every second.
        tapNearest(unmergedNodes(activity)) { "RN" in textsOf(listOf(it)) }
        until { "Device Memory Usage" in texts() && "App Memory Usage" in texts() }

        // A React instance of the carrier's modules starts: WBInitialParams registers its context, a section with no pages yet.
        val instance = ReactInstanceManager(activity, listOf(CarrierReactPackage(CommonParams(needLogin = true), "1", ComponentRegistry) { _: CarrierDialogOptions -> }))
        instance.createReactContext()
        until { "ReactNative#0" in texts() && "pageSize: 0" in texts() }
        // Its JS navigation state fills that section: page count, then pages by name.
        val state = """{"routes":[{"key":"a","name":"Home"},{"key":"b","name":"Detail"},{"key":"c","name":"Detail"}]}"""
        assertTrue(StatsReporter.handleNavigationEvent(instance.reactContext, "RNNavigation", "state", state))
        until { "pageSize: 3" in texts() }
        assertTrue(texts().containsAll(listOf("Home: 1", "Detail: 2")))
        assertFalse("ReactNative#1" in texts())
        // The instance ends: its section goes.
        instance.destroy()
        until { "ReactNative#0" !in texts() }

        // The header collapses the panel again.
        tapNearest(unmergedNodes(activity)) { "ReactNative Stats ▲" in textsOf(listOf(it)) }
        until { "RN" in texts() }
        assertFalse("Device Memory Usage" in texts())
        // Dragged, the bubble follows the finger (the first commit's LocationCallbackBundle kind 1).
        val bubble = { unmergedNodes(activity).first { "RN" in textsOf(listOf(it)) }.positionInRoot }
        val start = bubble()
        val root = views(activity.window.decorView).filterIsInstance<ComposeView>().single()
        fun touch(action: Int, dx: Float) = root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, start.x + 5 + dx, start.y + 5, 0))
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f).forEach { (a, dx) -> touch(a, dx) }
        until { bubble().x > start.x + 50 }
        page.pause().stop().destroy()
    }
}
