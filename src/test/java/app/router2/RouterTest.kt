/*
 * Checks how the router turns uris and names into navigation on a NavHostController built by hand.
 * The controller's destinations are registered with the app's route template, and a navigator that
 * puts pages on the back stack without drawing anything. setUp binds the controller to the router
 * before each test. Each test then creates new Router instances that act on that bound controller
 * and reads the result from the back stack or the entry's saved state.
 */
package app.router2

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import app.AppServices
import app.dialogpage.DialogPageRoute
import app.registry2.EventRegistry
import app.router.NavControllerBinder
import com.dortefen.service.api.router.model.RouteData
import interceptors.RouteInterceptor
import kotlinx.coroutines.runBlocking
import logging2.AppLogger
import nav.params.CommonParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routing.RouteInterceptorChain
import routing2.RouteChecker
import settings.SettingsProvider

/**
 * The router against a real nav controller whose destinations are registered the way the app's
 * nav host registers them ("<route>?params={params}&needLogin={needLogin}"); the pages are plain
 * destinations, so no UI is drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {
    /** Keeps pages on the back stack without drawing them. */
    @Navigator.Name("page")
    class PageNavigator : Navigator<NavDestination>() {
        /**
         * The base Navigator's navigate pushes entries onto the back stack, so plain destinations
         * are enough here.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Rebuilt in setUp before each test, so back stacks never carry over between tests.
     */
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        // The app's own classes for the slots the router logs through.
        AppServices.registry.logger.factory = { AppLogger() }
        // Fills the logger and host provider slots with the app's classes before the router logs.
        AppServices.registry.hostProvider.factory = { SettingsProvider(RuntimeEnvironment.getApplication()) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view model store must be set before the graph is assigned, or NavController throws;
        // the lifecycle owner gives entries a lifecycle and saved state.
        navController = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            // Registered under the @Navigator.Name "page", the name the graph below looks it up
            // by.
            navigatorProvider.addNavigator(PageNavigator())
        }
        // params is nullable and needLogin defaults to false, so the bare "core/main" matches its
        // templated destination.
        navController.graph = navController.createGraph(startDestination = "core/main") {
            for (route in listOf("core/main", "core/detail", "core/other")) {
                destination(
                    androidx.navigation.NavDestinationBuilder(
                        provider.getNavigator<PageNavigator>("page"),
                        "$route?params={params}&needLogin={needLogin}"
                    ).apply {
                        argument("params") { type = NavType.StringType; nullable = true }
                        argument("needLogin") { type = NavType.BoolType; defaultValue = false }
                    }
                )
            }
        }
        // Router instances created later reach this controller through the binding.
        runBlocking { NavControllerBinder(navController, activity).bind() }
    }

    /**
     * mapNotNull drops entries without a route, such as the graph's own entry, and the "core/"
     * filter keeps pages only.
     */
    private fun stack() = navController.currentBackStack.value
        .mapNotNull { it.destination.route?.substringBefore('?') }
        .filter { it.startsWith("core/") }

    @Test
    fun schemeUriGivesRouteParamsAndFlagsToTheInterceptors() = runBlocking {
        val seen = mutableListOf<RouteData>()
        // Records each RouteData it sees and returns null.
        val stop = RouteInterceptorChain(listOf(object : RouteInterceptor {
            override suspend fun resolveRoute(data: RouteData): RouteData? = null.also { seen += data }
        }))
        val json = "{\"id\":\"7\"}"
        // Uri.encode percent-encodes the braces and quotes. The router decodes them back, so the
        // recorded params equal json.
        val uri = "okmain://jump/core/detail?params=${Uri.encode(json)}&needLogin=true&clearTop=true"

        // An interceptor that returns null stops the route: nothing is navigated.
        assertFalse(Router().navigateToUri(uri, interceptor = stop))
        assertEquals(listOf(RouteData("core/detail", json, CommonParams(needLogin = true, clearTop = true))), seen)
        assertEquals(listOf("core/main"), stack())
    }

    @Test
    fun routeCheckerLetsRoutesWithoutLoginThroughAndClearTopPopsToTheRoute() = runBlocking {
        val chain = RouteInterceptorChain(listOf(RouteChecker()))
        // A uri without the scheme is accepted too; %7B%22id%22%3A%221%22%7D decodes to
        // {"id":"1"}.
        assertTrue(Router().navigateToUri("core/detail?params=%7B%22id%22%3A%221%22%7D", interceptor = chain))
        assertEquals("{\"id\":\"1\"}", navController.currentBackStackEntry!!.arguments!!.getString("params"))
        assertTrue(Router().navigateToUri("okmain://jump/core/other", interceptor = chain))
        assertEquals(listOf("core/main", "core/detail", "core/other"), stack())

        // clearTop pops everything down to and including the earlier core/detail.
        assertTrue(Router().navigateToUri("okmain://jump/core/detail?clearTop=true", interceptor = chain))
        // Trace: [main, detail, other] with clearTop to detail pops other and the old detail, then
        // pushes a new detail, giving [main, detail].
        assertEquals(listOf("core/main", "core/detail"), stack())
    }

    /** Page params are decoded once: a percent sign in their text reaches the page as sent. */
    @Test
    fun pageParamsWithAPercentSignArriveAsSent() = runBlocking {
        val json = "{\"title\":\"50% off\"}"
        // "50% off" is sent as "50%25 off"; one decode turns it back into the original text.
        assertTrue(Router().navigateToUri("core/detail?params=${Uri.encode(json)}"))
        assertEquals(json, navController.currentBackStackEntry!!.arguments!!.getString("params"))
    }

    @Test
    fun goBackHandsItsParamsToTheCallerOfTheRoute() = runBlocking {
        var result: Any? = null
        assertTrue(Router().navigateByName("core/detail", callback = { result = it }))
        assertEquals(listOf("core/main", "core/detail"), stack())

        Router().goBack(hashMapOf("picked" to "3"))
        // The pop and the callback run on the main looper, so it is idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("core/main"), stack())
        assertEquals(hashMapOf<String, Any?>("picked" to "3"), result)
    }

    @Test
    fun dialogRoutesStackOverTheCurrentPageAndGoBackClosesTheTopOne() = runBlocking {
        // EventRegistry.entries is a shared map, so the finally block removes the entry for later
        // tests.
        EventRegistry.entries["dialog/confirm"] = "dialog/confirm"
        try {
            assertTrue(Router().navigateToUri("okmain://jump/dialog/confirm?params=x"))
            // Dialog routes are kept in the current entry's savedStateHandle under this key, not
            // on the back stack.
            val dialogs = navController.currentBackStackEntry!!.savedStateHandle
                .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key")
            assertEquals(listOf(DialogPageRoute("x", CommonParams(), "dialog/confirm")), dialogs.value)
            assertEquals(listOf("core/main"), stack())

            Router().goBack()
            // goBack removes the top dialog and leaves the page below in place.
            assertEquals(emptyList<DialogPageRoute>(), dialogs.value)
            assertEquals(listOf("core/main"), stack())
        } finally {
            EventRegistry.entries.remove("dialog/confirm")
        }
    }
}
