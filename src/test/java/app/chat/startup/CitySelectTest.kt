package app.chat.startup

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.city.CityRepository
import app.cityselect.PathComposable
import backend.LocalBackend
import java.time.Duration
import java.util.Locale
import com.ok.intl.feature.city.CitySelectParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import localehooks.LocaleHooks
import nav.params.CommonParams
import network.BundleOptions
import network.ClientHolder
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.navHost
import testing.startBackend
import testing.stopBackend

/**
 * The `core/city` sheet under the app's own Application, opened through the router over a page:
 * it lists the top-level regions the local backend answers for parentId 0, its location row asks
 * for the location permission through core/location_permission, a region with children
 * opens them, and a leaf is saved as the current city through the city service and handed back
 * to the opener as the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.startup"])
class CitySelectTest {
    /** A blank page under the sheet. */
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        stopBackend()
    }

    /**
     * Turns the main looper once; the app locale being applied is delivered to the locale hook as
     * WubaMainActivity.onConfigurationChanged does (that activity is still out of the build).
     */
    private fun turn() {
        // Frames are due a frame interval later, so the clock moves on for recomposition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Robolectric's activity reports no applied app locale, so the packaged countries' locales
        // are offered; the hook takes only the one being applied.
        val applied = listOf(Locale("en", "AE"), Locale("ar", "AE"), Locale("ar", "SA"), Locale("en", "SA"))
        if (this::activity.isInitialized) applied.forEach { LocaleHooks.listener?.invoke(activity, it) }
        Thread.sleep(10)
    }

    /** Runs [block] on the main dispatcher, turning the main looper until it ends. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            turn()
        }
        return result.getCompleted()
    }

    private fun nodes() = unmergedNodes(activity)

    private fun texts() = textsOf(nodes())

    /** Turns the main looper until [condition] holds (the backend answers on another thread). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; shown: ${texts()}" }
            turn()
        }
    }

    /** Taps the nearest clickable node around the text, as a finger on it would. */
    private fun tap(text: String) {
        tapNearest(nodes()) { it.says(text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sheetListsRegionsOpensChildrenAndSavesTheChosenCity() {
        startBackend()
        // As ModuleDefinitions kind 27 and DefinitionFactory kind 0 build them.
        loadKoinModules(module {
            single { CityRepository() }
            viewModel { CitySelectViewModel(think = get()) }
        })
        // The route as ModuleDefinitions kind 22 builds it.
        val routes = listOf(
            Page(),
            CitySelectScreenDestination("core/city", CitySelectParams.serializer(), "site", BundleOptions.Dialog),
            PathComposable(url = "core/location_permission", bundleOptions = BundleOptions.Dialog),
        )
        val navHost = navHost()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Opened the way the RN city selector opens it (CityListLambda).
        var back: Any? = null
        assertTrue(onMain { AppServices.router.openWithParams("core/city", hashMapOf("source" to "rn")) { back = it } })
        waitFor { texts().containsAll(listOf("Northland", "Southshore", "Frostvale")) }
        assertFalse(texts().contains("Lowmere"))

        // A region with children opens them; its name stays above as the parent.
        tap("Northland")
        waitFor { texts().containsAll(listOf("Port Arcady", "Lowmere")) }
        assertFalse(texts().contains("Southshore"))
        assertEquals(null, back)

        // A leaf is chosen: saved as the current city, handed back, and the sheet closes.
        tap("Lowmere")
        waitFor { back != null }
        assertEquals(
            hashMapOf("localId" to "90102", "localName" to "Lowmere", "countryCode" to "XA", "countryName" to "Arcadia", "status" to "1"),
            back
        )
        waitFor { !texts().contains("Lowmere") }
        val saved = onMain { AppServices.cityApi.loadLanguages() }
        assertEquals("90102", saved?.localId)
        assertEquals("XA", saved?.country)

        // Opened again: without the location permission the location row invites to allow it; a
        // tap asks through core/location_permission, and "Not now" on its guide goes back to the
        // sheet. (A dialog opened over the sheet takes over its back callback on the page entry,
        // so this comes after the pick above.)
        onMain { AppServices.router.open("core/city") }
        waitFor { texts().contains("Allow location to find your city") }
        tap("Allow location to find your city")
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        waitFor { texts().contains("Not now") }
        tap("Not now")
        waitFor { !texts().contains("Not now") }
        assertTrue(texts().containsAll(listOf("Allow location to find your city", "Northland")))
    }
}
