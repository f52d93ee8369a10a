package app.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.connect.ConnectDestination
import app.connect.ConnectScopeQualifier
import app.connect.EventEmitterViewModel
import app.flow.FlowRegistry
import app.login.WBLoginManager
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import routing2.RouteRegistry
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routing.RouteInterceptorChain
import routing2.RouteChecker
import routing2.SchemeRouter
import testing.all
import testing.composeRoot
import testing.navHost
import testing.wireLoggingSlots
import testing.wireLoginSlots

/**
 * The main screen (core/main) drawn in the app's nav host, the way the activity draws it, with its
 * tab view model built as the DI kinds build it: tapping a tab selects it and draws that tab's
 * route, Sell opens the RN Publish page through the router (behind the login gate), and an IM
 * unread count posted to the flow registry shows on Messages.
 */
@RunWith(RobolectricTestRunner::class)
// The extra instrumented package gives this class its own sandbox, so its registry slots (the
// router above all, resolved once per process) are not shared with other test classes.
@Config(application = Application::class, instrumentedPackages = ["app.home"])
class MainTabsTest {
    /** Records what it was drawn with. */
    class RecordingRoute(path: String, serializer: KSerializer<JsonObject>?, private val drawn: MutableList<String>) :
        SerializableRoute<JsonObject>(path, serializer, BundleOptions.Page) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += "$pathName $params ${commonParams.needLogin}"
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Turns the main looper until [done] holds. */
    private fun idleUntil(done: () -> Boolean) = testing.idleUntil(done = done)

    private fun <T> onMain(block: suspend () -> T): T = testing.onMain(block = block)

    /** The bar's tab items: clickable merged nodes, as a user sees them. */
    private fun tabs(activity: ComponentActivity): List<SemanticsNode> =
        all(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Selected) != null }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) ||
            config.getOrNull(SemanticsProperties.StateDescription) == text

    private fun tab(activity: ComponentActivity, text: String) = tabs(activity).first { it.says(text) }

    private fun tap(activity: ComponentActivity, text: String) {
        tab(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsSelectDrawTheirRouteOpenPublishAndShowTheUnreadBadge() {
        // As WubaApplication.onCreate does; the slots the router and the login gate use get the
        // classes the app's factories build where still unset.
        wireLoggingSlots()
        wireLoginSlots()
        val registry = AppServices.registry
        if (registry.fileStorage.factory == null) {
            registry.fileStorage.factory = { SchemeRouter(listOf("okmain://jump"), RouteInterceptorChain(listOf(RouteChecker()))) }
        }
        // A stored session, so the Sell tab's needLogin route passes the login gate.
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }

        val drawn = mutableListOf<String>()
        val favorite = RecordingRoute("core/favorite", null, drawn)
        val publish = RecordingRoute("core/RN", JsonObject.serializer(), drawn)
        val main = ConnectDestination("core/main", tag = "main")
        // The main screen's scope holds the tab pages and view model, built as DefinitionFactory
        // kinds 8, 9, 21 and 22 build them; the tab pages are the app's route objects.
        startKoin {
            modules(module {
                single { MainTabRepository() }
                single { RouteRegistry(listOf(main, favorite, publish)) }
                scope(ConnectScopeQualifier) {
                    scoped { params -> ItemList(params.get()) }
                    scoped { EventEmitterViewModel() }
                    viewModel { HomeTabsViewModel(emitter = get(), repository = get(), itemList = get()) }
                }
            })
        }

        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            navHost(navController, "core/main", Modifier, listOf(main, favorite, publish), null, currentComposer, 0)
        }
        idleUntil { tabs(activity).size == 5 }

        // Home, Favorite, Sell (icon only), Messages, Mine; Home starts selected and, having no
        // route object here, draws no page.
        for (label in listOf("Home", "Favorite", "core/sell", "Messages", "Mine")) tab(activity, label)
        assertEquals(true, tab(activity, "Home").config[SemanticsProperties.Selected])
        assertEquals(emptyList<String>(), drawn)

        tap(activity, "Favorite")
        idleUntil { tab(activity, "Favorite").config[SemanticsProperties.Selected] }
        assertEquals(false, tab(activity, "Home").config[SemanticsProperties.Selected])
        assertEquals("core/favorite null false", drawn.last())

        // The talk list posts the IM unread count; the Messages tab shows it.
        assertTrue(tabs(activity).none { it.says("3") })
        FlowRegistry.emit(3, "UpdateIMUnreadBadgeCount")
        idleUntil { tab(activity, "Messages").says("3") }

        // Sell opens the RN Publish page (bundle 1, needLogin) through the router.
        tap(activity, "core/sell")
        idleUntil { drawn.any { it.startsWith("core/RN") } }
        assertEquals("core/RN {\"bundleid\":1,\"params\":{\"initRoute\":\"Publish\"}} true", drawn.last { it.startsWith("core/RN") })
    }
}
