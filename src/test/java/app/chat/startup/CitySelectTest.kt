package app.chat.startup

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import backend.AnalyticsBackend
import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import app.city.CityRepository
import app.cityselect.PathComposable
import java.time.Duration
import com.ok.intl.feature.city.CitySelectParams
import network.BundleOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.TurningScreenTest
import testing.countryLocales
import testing.awaitSiteLocale
import testing.drawHost
import app.feature.FeatureModuleProvider
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import testing.newActivity
import testing.views
import testing.LocalBackendRule

/** Draws the city sheet over the local backend, every frame laid out. */
// Turns move the clock on by a frame interval (20 ms), so frames fall due for recomposition, and
// offer every packaged and served country's locales.
abstract class CitySheetTest : TurningScreenTest(Duration.ofMillis(20), pause = 10, locales = { countryLocales }) {
    @get:Rule
    val backend = LocalBackendRule()

    override fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts on screen, once the Compose roots are laid out as a drawn frame would (this window draws none), which composes the list's rows. */
    @OptIn(ExperimentalComposeUiApi::class)
    protected fun shown(): List<String> {
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        return texts()
    }

    /** A new activity drawing the `core/city` route with the city view model; the site locale is XA. */
    protected fun openSheetHost() {
        loadKoinModules(module { single { CityRepository() }; viewModel { CitySelectViewModel(think = get()) } })
        activity = newActivity()
        drawHost(activity, listOf(CitySelectScreenDestination("core/city", CitySelectParams.serializer(), "site", BundleOptions.Dialog)))
        onMain { AppServices.siteDataSource.refreshCountries(); AppServices.siteDataSource.updateLocale("en", "XA") }
        onMain { awaitSiteLocale { it.country == "XA" } }
    }

    /** The location permission granted and the GPS fix at [lat], [lng]. */
    protected fun locateAt(lat: Double, lng: Double) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }
}

/**
 * The `core/city` sheet under the app's own Application, opened through the router over a page:
 * it lists the top-level regions the local backend answers for parentId 0, its location row asks
 * for the location permission through core/location_permission, a region with children
 * opens them, and a leaf is saved as the current city through the city service and handed back
 * to the opener as the sheet closes; opened again, the sheet shows it in the history row, and a
 * keyword in the search field lists the matching cities to choose from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.startup"])
class CitySelectTest : CitySheetTest() {
    @Test
    fun sheetListsRegionsOpensChildrenAndSavesTheChosenCity() {
        // As ModuleDefinitions kind 27 and DefinitionFactory kind 0 build them.
        loadKoinModules(module {
            single { CityRepository() }
            viewModel { CitySelectViewModel(think = get()) }
        })
        // The route as ModuleDefinitions kind 22 builds it.
        val routes = listOf(
            CitySelectScreenDestination("core/city", CitySelectParams.serializer(), "site", BundleOptions.Dialog),
            PathComposable(url = "core/location_permission", bundleOptions = BundleOptions.Dialog),
        )
        activity = newActivity()
        drawHost(activity, routes)
        shadowOf(Looper.getMainLooper()).idle()

        // The app is in Arcadia (XA): its requests name that country, so the top level is Arcadia's.
        onMain { AppServices.siteDataSource.refreshCountries(); AppServices.siteDataSource.updateLocale("en", "XA") }
        onMain { awaitSiteLocale { it.country == "XA" } }
        // Opened by JS through the RN city selector (WBRNLocationManager, registered by the carrier's feature package 7).
        val rn = ReactInstanceManager(activity, listOf(FeatureModuleProvider(7))).apply { createReactContext() }
        var back: Any? = null
        onMain { rn.callNativeMethod("WBRNLocationManager", "showAreaChangePop", Arguments.createMap(), Callback { back = (it[0] as WritableNativeMap).toHashMap() }) }
        waitFor { shown().containsAll(listOf("Northland", "Southshore")) }
        assertFalse(shown().contains("Lowmere") || shown().contains("Frostvale"))

        // A region with children opens them; its name stays above as the parent.
        tap("Northland")
        waitFor { shown().containsAll(listOf("Port Arcady", "Lowmere")) }
        assertFalse(shown().contains("Southshore"))
        assertEquals(null, back)

        // A leaf is chosen: saved as the current city, handed back, and the sheet closes.
        tap("Lowmere")
        waitFor { back != null }
        assertEquals(
            hashMapOf("localId" to "90102", "localName" to "Lowmere", "countryCode" to "XA", "countryName" to "Arcadia", "status" to "1"),
            back
        )
        waitFor { !shown().contains("Lowmere") }
        val saved = onMain { AppServices.cityApi.loadLanguages() }
        assertEquals("90102", saved?.localId)
        assertEquals("XA", saved?.country)

        // Opened again: without the location permission the location row invites to allow it; a
        // tap asks through core/location_permission, and "Not now" on its guide goes back to the
        // sheet. (A dialog opened over the sheet takes over its back callback on the page entry,
        // so this comes after the pick above.)
        onMain { AppServices.router.open("core/city") }
        waitFor { shown().contains("Allow location to find your city") }
        // The chosen city is in the history row now, above the top level.
        waitFor { shown().containsAll(listOf("Lowmere", "Northland")) }
        tap("Allow location to find your city")
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        waitFor { shown().contains("Not now") }
        tap("Not now")
        waitFor { !shown().contains("Not now") }
        assertTrue(shown().containsAll(listOf("Allow location to find your city", "Northland")))
        // A tap on the history chip (StreamItemContent kind 2) chooses that city again and closes the sheet.
        tap("Lowmere")
        waitFor { !shown().contains("Allow location to find your city") }
        onMain { AppServices.router.open("core/city") }
        waitFor { shown().contains("Allow location to find your city") }

        // A keyword in the search field lists the matching cities by their path; a tap on one
        // chooses it and closes the sheet.
        fun search(text: String) = nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // The search bar (ComposeSwitchLambda kind 1): Cancel clears the keyword and the list is back.
        search("low")
        waitFor { shown().contains("Arcadia/Northland/Lowmere") }
        tap("Cancel")
        waitFor { !shown().contains("Arcadia/Northland/Lowmere") && !shown().contains("Cancel") }
        assertTrue(shown().contains("Northland"))
        search("low")
        waitFor { shown().contains("Arcadia/Northland/Lowmere") }
        tap("Arcadia/Northland/Lowmere")
        waitFor { !shown().contains("Allow location to find your city") }
    }
}

/** In a sandbox of its own (the router and Koin's compose scope stay with the sandbox's first sheet). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.startup", "app.location"])
class CityLocationRowTest : CitySheetTest() {
    /** Located, the row offers the city at the device's fix; the sheet's show and that city's show reach the analytics client. */
    @Test
    fun locatedTheRowOffersTheCityAtTheFixAndTracksIt() {
        AnalyticsBackend.reportThreshold = 1
        openSheetHost()
        locateAt(10.1, 20.1)
        onMain { AppServices.router.open("core/city") }
        waitFor { shown().containsAll(listOf("Port Arcady", "Northland")) }
        waitFor { listOf("location_show", "location_current_location_show").all { e -> AnalyticsBackend.events().any { "eventName=$e" in it } } }
    }
}

/** A failed load shows the first commit's error content (SelectorLambda.errorContent); its Retry loads again. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.startup", "errorview"])
class CityLoadErrorTest : CitySheetTest() {
    @Test
    fun aFailedLoadShowsRetryWhichLoadsAgain() {
        openSheetHost()
        // The backend can't be reached: nothing listens on the discard port.
        val backendUrl = System.getProperty(network.ClientHolder.BACKEND_URL_PROPERTY)
        System.setProperty(network.ClientHolder.BACKEND_URL_PROPERTY, "http://127.0.0.1:9")
        try {
            onMain { AppServices.router.open("core/city") }
            waitFor { shown().contains("Retry") }
            assertFalse(shown().contains("Northland"))
        } finally {
            System.setProperty(network.ClientHolder.BACKEND_URL_PROPERTY, backendUrl)
        }
        tap("Retry")
        waitFor { shown().containsAll(listOf("Northland", "Southshore")) }
    }
}

/** Located where no area is, the row says the city could not be found and the sheet's body (ComposableScreenLambda kind 0) shows its failure tip. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.startup", "callbacks"])
class CityLocationFailTest : CitySheetTest() {
    @Test
    fun noAreaAtTheFixShowsTheFailureTip() {
        openSheetHost()
        locateAt(-60.0, -150.0)
        onMain { AppServices.router.open("core/city") }
        // The row's text and the tip under the list.
        waitFor { shown().count { it == "Your city could not be found" } == 2 }
        assertTrue(shown().contains("Northland"))
    }
}
