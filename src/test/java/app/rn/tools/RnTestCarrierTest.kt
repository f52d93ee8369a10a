package app.rn.tools

import app.AppServices
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.ok.intl.WubaMainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.all
import testing.composeRoot
import testing.offerLocales
import testing.onMain
import testing.says
import testing.shown
import testing.tap
import testing.tapNearest
import testing.views

/**
 * From the start: the link okmain://jump/core/rn_test opens the RN test page (the app's route
 * list), which opens the test carrier for a bundle id: an RN root with the carrier's modules, the
 * core bundle unpacked from rn.zip to opt_rn once and the page's bundle resolved from opt_rn/1;
 * JS calls reach the browse history (Room) and the custom alert, whose button answers JS. A page
 * opened later, with a stale copy of bundle 1 under an older INFO version, gets it copied again;
 * back leaves it for the carrier page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.rn.tools"])
class RnTestCarrierTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun testLinkOpensTheCarrierWhoseModulesAnswerJs() {
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { offerLocales(activity) }, done = done)
        idleUntil { shown(activity, "Welcome") || shown(activity, "Mine") }
        assertTrue(onMain { AppServices.resourceProvider.open("okmain://jump/core/rn_test") })
        idleUntil { shown(activity, "Open test carrier") }

        tap(activity, "Open test carrier")
        fun root() = views(activity.window.decorView).filterIsInstance<ReactRootView>().lastOrNull()?.reactInstanceManager
        idleUntil { root()?.bundlePath?.endsWith("opt_rn/1/index.android.bundle") == true }
        val instance = root()!!
        assertTrue(instance.modules.keys.containsAll(listOf("WBInitialParams", "WBAppRouter", "WBRNBrowseRecordManager", "WBRNCustomAlertManager")))
        val optRn = File(activity.filesDir, "opt_rn")
        assertTrue(File(optRn, "core.android.bundle").readText().startsWith("// Stand-in for the app's core JS bundle"))

        // The browse history: two ids recorded, then asked for with a third.
        var recorded: Any? = null
        instance.callNativeMethod("WBRNBrowseRecordManager", "record", Arguments.fromList(listOf("a1", "b2")), Callback { recorded = it[0] })
        idleUntil { recorded != null }
        assertEquals("1", (recorded as ReadableMap).getString("status"))
        var checked: WritableNativeMap? = null
        instance.callNativeMethod("WBRNBrowseRecordManager", "checkRecords", Arguments.fromList(listOf("a1", "c3")), Callback { checked = it[0] as WritableNativeMap })
        idleUntil { checked != null }
        assertEquals("{a1=true, c3=false}", checked!!.toHashMap()["info"].toString())

        // The custom alert is a dialog window of its own; its button answers the JS callback.
        var pressed: Any? = null
        val alert = Arguments.createMap().apply {
            putString("title", "Delete post?"); putString("message", "It cannot be restored.")
            putString("cancelBtnTitle", "Keep"); putString("otherBtnTitle", "Delete")
        }
        instance.callNativeMethod("WBRNCustomAlertManager", "show", alert, Callback { pressed = it[0] })
        fun alertNodes() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }
            ?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        idleUntil { alertNodes().any { it.says("Delete post?") } }
        tapNearest(alertNodes()) { it.says("Keep") }
        idleUntil { pressed != null }
        assertEquals(true, pressed)

        // Installed once: the unpacked core stays as it is. A stale bundle 1 is copied again.
        File(optRn, "core.android.bundle").writeText("core")
        File(optRn, "1/INFO").writeText("{\"version\":\"0\"}")
        File(optRn, "1/index.android.bundle").writeText("stale")
        assertTrue(onMain { AppServices.resourceProvider.open("okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%7D") })
        idleUntil { root() !== instance && root()?.bundlePath?.endsWith("opt_rn/1/index.android.bundle") == true }
        assertTrue(root()!!.bundleScript!!.startsWith("// Stand-in for the JS bundle of RN business bundle 1"))
        assertEquals("core", File(optRn, "core.android.bundle").readText())

        // Back with no JS to take it goes back to native: the carrier page, whose root host is kept.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { root() === instance }
    }
}
