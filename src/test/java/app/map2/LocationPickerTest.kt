package app.map2

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.content.pm.PackageManager
import backend.AnalyticsBackend
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import com.dortefen.service.api.locale.WBLocale
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.ok.intl.feature.map.location.Params
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.dynamic.ObjectWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers
import testing.LocalBackendRule
import testing.awaitSiteLocale
import testing.countryLocales
import testing.drawHost
import testing.newActivity
import testing.idleUntil
import testing.offerLocales
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.views

/**
 * The `core/mapLocation` picker under the app's own Application, opened through the router with a
 * point, on a device with a location fix and the Places service the app initialises (its places around Port Arcady): it lists
 * the places near the point (the route's params through UpdateParamsAction) with their distances, the located (passed) point moves the camera back, a drag of the map lists the places where it rests, the first commit's locate button's answer
 * (granted) and prompt and answer (denied) are reported, a locate with the location switch off asks
 * for the location settings, a search that finds nothing says so, a typed search lists the places it finds, a
 * picked result moves the point there, and confirm hands the picked place back to the opener.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (as the other tests under the app's Application have), so the app's statics start fresh.
@Config(instrumentedPackages = ["app.map2"], qualifiers = "h900dp")
class LocationPickerTest {
    // The analytics client reports to the local backend.
    @get:Rule
    val backend = LocalBackendRule()

    @After
    fun tearDown() {
        AnalyticsBackend.reportThreshold = 20
        GlobalContext.stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun searchListsPlacesAndThePickedOneGoesBack() {
        // The route as ModuleDefinitions kind 3 builds it.
        val routes = listOf(LocationPickerScreen(namespace = "core/mapLocation", serializer = Params.serializer()))
        AnalyticsBackend.reportThreshold = 1
        val activity = newActivity()
        drawHost(activity, routes)
        val texts = { textsOf(unmergedNodes(activity)) }
        var locale: WBLocale? = null
        // A country the backend replacement serves, whose places the Places service knows.
        CoroutineScope(Dispatchers.Main).launch { AppServices.siteDataSource.refreshCountries(); AppServices.siteDataSource.updateLocale("en", "XA"); locale = awaitSiteLocale { it.country == "XA" } }
        idleUntil(texts, { offerLocales(activity, countryLocales) }) { locale != null }
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The device reports a fresh fix on every turn, as its GPS does.
        val turn = { offerLocales(activity, countryLocales); manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.06; longitude = 20.11; time = System.currentTimeMillis() })
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }

        var back: Any? = null
        CoroutineScope(Dispatchers.Main).launch {
            AppServices.router.openWithParams(
                "core/mapLocation",
                hashMapOf("lat" to "10.05", "lng" to "20.1", "displayName" to "Harbour", "source" to "post")
            ) { back = it }
        }
        // The places around the passed point, nearest first, with their distances.
        idleUntil(texts, turn) { texts().containsAll(listOf("Harbour Market", "Harbour Pier", "Confirm")) }
        // Its row (the first commit's PlaceItemContent): the name, then the distance and the address parts.
        assertTrue(texts().toString(), texts().any { it.matches(Regex("\\d+m \\| .*Port Arcady")) })
        assertFalse(texts().contains("Old Town Market"))
        // The map's showing is reported (the first commit's ShowMapAction).
        idleUntil({ AnalyticsBackend.events() }, turn) { AnalyticsBackend.events().any { "eventName=post_map_show" in it } }
        // The first commit's back arrow (NavigationIconLambda) heads the picker.
        assertTrue(unmergedNodes(activity).any { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        // The map dragged to another point (a gesture's move, come to rest): the places there are listed.
        val camera = views(activity.window.decorView).filterIsInstance<MapView>().single().tag as CameraPositionState
        camera.onMove(CameraPosition.fromLatLngZoom(LatLng(10.0012, 20.0008), 15f), false, CameraMoveStartedReason.GESTURE)
        idleUntil(texts, turn) { texts().contains("Old Town Market") && !texts().contains("Harbour Market") }

        // The system's answer to a request, as Activity.dispatchRequestPermissionsResult gives it: the request is over, then its result goes out.
        val answer = { request: ShadowActivity.PermissionsRequest, result: Int ->
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
        }
        val reported = { event: String, result: String -> AnalyticsBackend.events().any { "eventName=post_authorization_location_$event" in it && "alert_type=guide" in it && result in it } }
        // The first commit's locate button (MapLocationScreen): granted already, no prompt shows and the answer goes out.
        tapNearest(unmergedNodes(activity)) { it.says("My location") }
        idleUntil({ AnalyticsBackend.events() }, turn) { reported("click", "result=1") }
        // The located point moves the camera (the first commit's MapLocationLauncher, MapEventHandler kind 0).
        val cameraTo = { (ObjectWrapper.unwrap(camera.requestedUpdate!!.zza()) as Pair<*, *>).second as List<*> }
        idleUntil(cameraTo, turn) { cameraTo().first() == LatLng(10.05, 20.1) }
        assertFalse(reported("show", ""))
        // Denied at the system prompt: the prompt and the answer go out as such.
        shadowOf(activity.application).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        tapNearest(unmergedNodes(activity)) { it.says("My location") }
        val asked = shadowOf(activity).lastRequestedPermission
        answer(asked, PackageManager.PERMISSION_DENIED)
        idleUntil({ AnalyticsBackend.events() }, turn) { reported("show", "") && reported("click", "result=0") }
        // A refusal locates again, which asks for the permission; granted there with the location
        // switch off, the locate fails and asks for the location settings.
        idleUntil(texts, turn) { shadowOf(activity).lastRequestedPermission !== asked }
        manager.setLocationEnabled(false)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val again = shadowOf(activity).lastRequestedPermission
        answer(again, PackageManager.PERMISSION_GRANTED)
        idleUntil(texts, turn) { shadowOf(activity).nextStartedActivityForResult?.intent?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        manager.setLocationEnabled(true)

        val type = { query: String -> unmergedNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(query)) }
        // A search that finds nothing shows the empty-result row.
        type("Opera")
        idleUntil(texts, turn) { texts().contains("No results") }
        type("Old Town")
        idleUntil(texts, turn) { texts().contains("Old Town Market") }
        assertFalse(texts().contains("Harbour Market"))
        // A picked result moves the picker's point to it: cleared, the search lists the places there.
        tapNearest(unmergedNodes(activity)) { it.says("Old Town Market") }
        type("")
        idleUntil(texts, turn) { texts().contains("Old Town Market") && texts().any { it.matches(Regex("\\d+m \\| .*Port Arcady")) } }
        assertFalse(texts().contains("Harbour Market"))

        tapNearest(unmergedNodes(activity)) { it.says("Old Town Market") }
        tapNearest(unmergedNodes(activity)) { it.says("Confirm") }
        idleUntil(texts, turn) { back != null }
        val result = back as Map<*, *>
        assertEquals("Old Town Market", result["displayName"])
        assertEquals("10.0012", result["latitude"])
    }
}
