package app.chat.startup

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import app.AppServices
import app.city.CityRepository
import app.cityselect.PathComposable
import com.ok.intl.feature.city.CitySelectParams
import java.time.Duration
import network.BundleOptions
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.LocalBackendRule
import testing.TurningScreenTest
import testing.awaitSiteLocale
import testing.countryLocales
import testing.drawHost
import testing.newActivity
import testing.views

/**
 * The `core/city` sheet's current-location row with the permission granted: the device's fix
 * (delivered through the LocationManager, as a device's providers deliver it) reaches the app's
 * location service, and the row names the area the geolocation endpoint finds there.
 */
// A sandbox of its own (CitySelectTest's keeps the Koin scope its nav host drew with).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.startup", "app.city"])
class CurrentLocationTest : TurningScreenTest(Duration.ofMillis(20), pause = 10, locales = { countryLocales }) {
    @get:Rule
    val backend = LocalBackendRule()

    @Test
    fun theLocationRowNamesTheAreaAtTheDevicesFix() {
        activity = newActivity()
        drawHost(activity, listOf(
            CitySelectScreenDestination("core/city", CitySelectParams.serializer(), "site", BundleOptions.Dialog),
            PathComposable(url = "core/location_permission", bundleOptions = BundleOptions.Dialog),
        ))
        loadKoinModules(module { single { CityRepository() }; viewModel { CitySelectViewModel(think = get()) } })
        idle()
        onMain { AppServices.siteDataSource.refreshCountries(); AppServices.siteDataSource.updateLocale("en", "XA") }
        onMain { awaitSiteLocale { it.country == "XA" } }

        // Location allowed, and the device has a fix near Lowmere (12.5, 22.0).
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.4
            longitude = 22.1
            time = System.currentTimeMillis()
        })

        assertTrue(onMain { AppServices.router.open("core/city") })
        waitFor { shown().containsAll(listOf("Lowmere", "Northland")) }
        assertTrue(!shown().contains("Allow location to find your city"))
    }

    override fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts once the Compose roots are laid out as a drawn frame would (this window draws none), which composes the list's rows. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun shown(): List<String> {
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        return texts()
    }
}
