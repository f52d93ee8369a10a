package app.rn.tools

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.carrier2.CarrierTestViewModel
import app.executor3.ComponentRegistry
import app.rn.bridge.Navigator
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleUntil
import testing.navHost
import testing.offerLocales
import testing.says
import testing.shown
import testing.tap
import testing.tapNearest
import testing.all
import testing.composeRoot
import org.robolectric.shadows.ShadowDialog
import testing.views

/**
 * The RN test pages under the app's own Application: core/rn_test opens the test carrier for a
 * bundle id, which runs an RN root with the carrier's modules registered; JS calls reach the
 * browse history (Room) and the custom alert, whose button answers the JS callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.rn.tools"])
class RnTestCarrierTest {
    // As di4 kind 27 and KoinDefinition kind 13 build them.
    private val testModule = module {
        single<Navigator> { ComponentRegistry }
        viewModel { (id: String) -> CarrierTestViewModel(get(), id) }
    }

    @After
    fun tearDown() = unloadKoinModules(testModule)

    @Test
    fun testPageOpensTheCarrierWhoseModulesAnswerJs() {
        loadKoinModules(testModule)
        val routes = listOf(ComposableRoute("core/rn_test"), ViewModelRoute("rn_test_carrier"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { offerLocales(activity) }, done = done)
        activity.setContent { navHost()(rememberNavController(), "core/rn_test", Modifier, routes, null, currentComposer, 0) }
        idleUntil { shown(activity, "Open test carrier") }

        tap(activity, "Open test carrier")
        fun root() = views(activity.window.decorView).filterIsInstance<ReactRootView>().singleOrNull()
        idleUntil { root() != null }
        val instance = root()!!.reactInstanceManager!!
        assertEquals("index", root()!!.jsModuleName)
        assertTrue(instance.modules.keys.containsAll(listOf("WBInitialParams", "WBAppRouter", "WBRNBrowseRecordManager", "WBRNCustomAlertManager")))

        // The browse history: two ids recorded, then asked for with a third.
        var recorded: Any? = null
        instance.callNativeMethod("WBRNBrowseRecordManager", "record", Arguments.fromList(listOf("a1", "b2")), Callback { recorded = it[0] })
        idleUntil { recorded != null }
        assertEquals("1", (recorded as ReadableMap).getString("status"))
        var checked: WritableNativeMap? = null
        instance.callNativeMethod("WBRNBrowseRecordManager", "checkRecords", Arguments.fromList(listOf("a1", "c3")), Callback { checked = it[0] as WritableNativeMap })
        idleUntil { checked != null }
        assertEquals("{a1=true, c3=false}", checked!!.toHashMap()["info"].toString())

        // The custom alert is drawn over the page; its button answers the JS callback.
        var pressed: Any? = null
        val alert = Arguments.createMap().apply {
            putString("title", "Delete post?"); putString("message", "It cannot be restored.")
            putString("cancelBtnTitle", "Keep"); putString("otherBtnTitle", "Delete")
        }
        instance.callNativeMethod("WBRNCustomAlertManager", "show", alert, Callback { pressed = it[0] })
        // The alert is a dialog window of its own.
        fun alertNodes() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }
            ?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        idleUntil { alertNodes().any { it.says("Delete post?") } }
        tapNearest(alertNodes()) { it.says("Keep") }
        idleUntil { pressed != null }
        assertEquals(true, pressed)
    }
}
