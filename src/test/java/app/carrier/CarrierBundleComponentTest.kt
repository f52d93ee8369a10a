package app.carrier

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.executor3.ComponentRegistry
import app.rn.bridge.Navigator
import bundle.UnityRNRootView
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import nav.params.CommonParams
import network.SerializableRoute
import org.json.JSONObject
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
import com.facebook.react.bridge.Arguments
import org.robolectric.shadows.ShadowDialog
import testing.all
import testing.composeRoot
import testing.navHost
import testing.says
import testing.tapNearest
import testing.offerLocales
import testing.views
import ui.state.CategoriesFailed

/**
 * core/RN as the Publish entry opens it (okmain://jump/core/RN with bundleid 1): the RN root runs
 * with the carrier's modules registered, and WBInitialParams gives JS the page's params. A bundle
 * id with no bundle fails the root host's load, and back leaves that page, then the Publish page it covered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.carrier"])
class CarrierBundleComponentTest {
    class Page : SerializableRoute<String>("core/main", String.serializer()) {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    // As KoinDefinition kind 13 and di4 kind 17 build them.
    private val testModule = module {
        single<Navigator> { ComponentRegistry }
        viewModel { (bundleId: String, commonParams: CommonParams, label: String) -> CarrierViewModel(bundleId, get(), commonParams, label) }
    }

    @After
    fun tearDown() = unloadKoinModules(testModule)

    @Test
    fun publishOpensTheRnRootWithTheCarrierModules() {
        loadKoinModules(testModule)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { offerLocales(activity) }, done = done)
        activity.setContent { navHost()(rememberNavController(), "core/main", Modifier, listOf(Page(), CarrierBundleComponent("core/RN")), null, currentComposer, 0) }
        idleUntil { AppServices.resourceProvider != null }
        CoroutineScope(Dispatchers.Main).launch {
            AppServices.resourceProvider.open("okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%2C%22params%22%3A%7B%22initRoute%22%3A%22Publish%22%7D%7D")
        }
        fun root() = views(activity.window.decorView).filterIsInstance<ReactRootView>().singleOrNull()
        idleUntil { root() != null }
        val instance = root()!!.reactInstanceManager!!
        assertTrue(instance.modules.keys.containsAll(listOf("WBInitialParams", "WBAppRouter", "WBUserInfo", "WBRNCustomAlertManager", "WBGetToyBricks")))
        var answer: WritableNativeMap? = null
        instance.callNativeMethod("WBInitialParams", "obtainInitialParams", 4, Callback { answer = it[0] as WritableNativeMap })
        idleUntil { answer != null }
        assertEquals("Publish", JSONObject(answer!!.getString("WB_JUMPER")!!).getJSONObject("params").getJSONObject("params").getString("initRoute"))
        // A module's alert is the page's dialog (ComposeSlotLambda kind 3); its button answers the JS callback.
        var pressed: Any? = null
        val alert = Arguments.createMap().apply { putString("title", "Delete post?"); putString("cancelBtnTitle", "Keep"); putString("otherBtnTitle", "Delete") }
        instance.callNativeMethod("WBRNCustomAlertManager", "show", alert, Callback { pressed = it[0] })
        fun alertNodes() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) }
            ?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        idleUntil { alertNodes().any { it.says("Delete post?") } }
        tapNearest(alertNodes()) { it.says("Keep") }
        idleUntil { pressed != null && ShadowDialog.getLatestDialog()?.isShowing != true }

        // A bundle id with no bundle fails the root host's load; with no React instance, back closes that page.
        CoroutineScope(Dispatchers.Main).launch { AppServices.resourceProvider.open("okmain://jump/core/RN?params=%7B%22bundleid%22%3A99%7D") }
        fun failed() = views(activity.window.decorView).filterIsInstance<UnityRNRootView>().lastOrNull()?.options?.bundleLoadListener?.a?.value as? CategoriesFailed
        idleUntil { failed() != null }
        assertEquals("bundlePath get error", failed()!!.message)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { failed() == null && root() != null }
        // Back on the Publish page, covered by that page before, leaves it too.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { root() == null }
    }
}
