package app.cityselect

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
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
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import localehooks.LocaleHooks
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.navHost

/**
 * The `core/location_permission` dialog under the app's own Application, opened through the router
 * over a page: it asks the system for the location permissions; refused, it shows the guide, whose
 * confirm opens the app's settings and closes with status "0"; already granted, it closes with
 * status "1" without asking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.cityselect"])
class LocationPermissionTest {
    /** A blank page under the sheet. */
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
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

    private fun openDialog(): () -> Any? {
        var back: Any? = null
        assertTrue(onMain { AppServices.router.open("core/location_permission") { back = it } })
        return { back }
    }

    @Test
    fun refusedShowsTheGuideToSettingsGrantedClosesAtOnce() {
        // The route as DefinitionFactory (di4) kind 16 builds it.
        val routes = listOf(Page(), PathComposable(url = "core/location_permission", screenDescription = null, composableContent = null, bundleOptions = BundleOptions.Dialog, commonParams = null))
        val navHost = navHost()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0)
        }
        turn()

        // Opened the way the RN city selector asks for the permission (PermissionLambda).
        val back = openDialog()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        assertFalse(texts().contains("Allow location access"))

        // The user refuses in the system dialog: the guide comes up.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        waitFor { texts().containsAll(listOf("Allow location access", "Not now", "Go to Settings")) }
        assertEquals(null, back())

        // Its confirm opens the app's settings page and closes with status 0.
        tap("Go to Settings")
        waitFor { back() != null }
        assertEquals(hashMapOf("status" to "0"), back())
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.data.toString())
        waitFor { !texts().contains("Allow location access") }

        // With the permissions granted (in settings), the next open closes at once with status 1.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val again = openDialog()
        waitFor { again() != null }
        assertEquals(hashMapOf("status" to "1"), again())
    }
}
