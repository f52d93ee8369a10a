package app.cityselect

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import app.AppServices
import java.time.Duration
import network.BundleOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TurningScreenTest
import testing.packagedLocales
import testing.drawHost
import testing.newActivity

/**
 * The `core/location_permission` dialog under the app's own Application, opened through the router
 * over a page: it asks the system for the location permissions; refused, it shows the guide, whose
 * confirm opens the app's settings and closes with status "0"; already granted, it closes with
 * status "1" without asking.
 */
// Turns move the clock on by a frame interval (20 ms), so frames fall due for recomposition, and
// offer the packaged countries' locales.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.cityselect"])
class LocationPermissionTest : TurningScreenTest(Duration.ofMillis(20), pause = 10, locales = { packagedLocales }) {
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    override fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openDialog(): () -> Any? {
        var back: Any? = null
        assertTrue(onMain { AppServices.router.open("core/location_permission") { back = it } })
        return { back }
    }

    @Test
    fun refusedShowsTheGuideToSettingsGrantedClosesAtOnce() {
        // The route as DefinitionFactory (di4) kind 16 builds it.
        val routes = listOf(PathComposable(url = "core/location_permission", screenDescription = null, composableContent = null, bundleOptions = BundleOptions.Dialog, commonParams = null))
        activity = newActivity()
        drawHost(activity, routes)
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
        // The request is stored per permission (MiscUtils.markPermissionsRequested), so refused it reads as permanently denied.
        waitFor { onMain { app.util.hasPermanentlyDeniedPermission(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION)) } }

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

    @Test
    fun theGuidesCloseIconClosesWithStatus0() {
        activity = newActivity()
        drawHost(activity, listOf(PathComposable(url = "core/location_permission", bundleOptions = BundleOptions.Dialog)))
        turn()
        val back = openDialog()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        waitFor { texts().contains("Allow location access") }
        // The alert dialog's close icon (ItemCallbackAction) runs the guide's close.
        tap("\u00d7")
        waitFor { back() != null }
        assertEquals(hashMapOf("status" to "0"), back())
        waitFor { !texts().contains("Allow location access") }
    }
}
