package bundle

import app.AppServices
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.ok.intl.WubaMainActivity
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
import testing.tapNearest
import testing.views

/**
 * From the start, an RN page (core/RN) runs in the RN root host (UnityRNRootView) and gets the host's package (UnityReactPackage) beside the
 * carrier's: JS asks the native dialog (whose buttons answer JS
 * "cancel" or "confirm") and leaves the page through FinishPage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["bundle"])
class UnityReactPackageTest {
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun hostModulesAnswerJsAndFinishLeavesThePage() {
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { offerLocales(activity) }, done = done)
        idleUntil { shown(activity, "Welcome") || shown(activity, "Mine") }
        fun dialogNodes() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { composeRoot(it) }
            ?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        // A first start opens the consent dialog route; agreed to, it leaves the stack to the pages.
        idleUntil { dialogNodes().any { it.says("Agree") } }
        tapNearest(dialogNodes()) { it.says("Agree") }
        idleUntil { dialogNodes().isEmpty() }
        assertTrue(onMain { AppServices.resourceProvider.open("okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%7D") })
        fun root() = views(activity.window.decorView).filterIsInstance<ReactRootView>().lastOrNull()?.reactInstanceManager
        idleUntil { root() != null }
        val instance = root()!!
        // The first commit's root host runs it: bundle 1 loaded after the core bundle, JS told.
        assertTrue(views(activity.window.decorView).any { it is UnityRNRootView && it.reactInstance != null })
        assertEquals("sm-bundle-changed" to instance.bundlePath, instance.deviceEvents.last())
        assertTrue(instance.bundlePath!!.endsWith("opt_rn/1/index.android.bundle"))
        assertTrue(instance.modules.keys.containsAll(listOf("WBInitialParams", "AppType", "WBLoadingBar", "NativeDialog", "FinishPage")))

        for ((button, answer) in listOf("Stay" to "cancel", "Leave" to "confirm")) {
            var pressed: Any? = null
            val options = Arguments.createMap().apply {
                putString("title", "Leave page?"); putString("confirmText", "Leave"); putString("cancelText", "Stay")
            }
            instance.callNativeMethod("NativeDialog", "show", options, Callback { pressed = it[0] })
            idleUntil { dialogNodes().any { it.says("Leave page?") } }
            tapNearest(dialogNodes()) { it.says(button) }
            idleUntil { pressed != null && dialogNodes().isEmpty() }
            assertEquals(answer, pressed)
        }

        instance.callNativeMethod("FinishPage", "finish")
        idleUntil { root() == null }
    }
}
