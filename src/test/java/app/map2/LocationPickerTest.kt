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
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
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
import testing.drawHost
import testing.newActivity
import testing.idleUntil
import testing.initCameraUpdates
import testing.offerLocales
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.views

/**
 * The `core/mapLocation` picker under the app's own Application, opened through the router with a
 * point, on a device with a location fix and a Places service that knows three places: it lists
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
        PlacesClient.known.clear()
        AnalyticsBackend.reportThreshold = 20
        GlobalContext.stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun searchListsPlacesAndThePickedOneGoesBack() {
        // The route as ModuleDefinitions kind 3 builds it.
        val routes = listOf(LocationPickerScreen(namespace = "core/mapLocation", serializer = Params.serializer()))
        AnalyticsBackend.reportThreshold = 1
        initCameraUpdates()
        val activity = newActivity()
        drawHost(activity, routes)
        val texts = { textsOf(unmergedNodes(activity)) }
        var locale: WBLocale? = null
        CoroutineScope(Dispatchers.Main).launch { locale = AppServices.siteDataSource.loadLocale() }
        idleUntil(texts, { offerLocales(activity) }) { locale != null }
        val country = listOf(AddressComponent(locale!!.languageInfo.countryName, "AE", listOf("country")), AddressComponent(locale!!.countryInfo.name, null, listOf("political")), AddressComponent("Downtown Dubai", null, listOf("locality")))
        fun place(name: String, lat: Double, lng: Double) = Place(name, "$name, Dubai", LatLng(lat, lng), AddressComponents(country))
        PlacesClient.known += listOf(place("Burj Khalifa", 25.1972, 55.2744), place("Dubai Mall", 25.1975, 55.2770), place("Mall of the Emirates", 25.1181, 55.2006))
        Places.initialize(activity, "a key")
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The device reports a fresh fix on every turn, as its GPS does.
        val turn = { offerLocales(activity); manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.2; longitude = 55.3; time = System.currentTimeMillis() })
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }

        var back: Any? = null
        CoroutineScope(Dispatchers.Main).launch {
            AppServices.router.openWithParams(
                "core/mapLocation",
                hashMapOf("lat" to "25.197", "lng" to "55.274", "displayName" to "Downtown", "source" to "post")
            ) { back = it }
        }
        // The places around the passed point, nearest first, with their distances.
        idleUntil(texts, turn) { texts().containsAll(listOf("Burj Khalifa", "Dubai Mall", "Confirm")) }
        // Its row (the first commit's PlaceItemContent): the name, then the distance and the address parts.
        assertTrue(texts().toString(), texts().any { it.matches(Regex("\\d+m \\| +Downtown Dubai")) })
        assertFalse(texts().contains("Mall of the Emirates"))
        // The map's showing is reported (the first commit's ShowMapAction).
        idleUntil({ AnalyticsBackend.events() }, turn) { AnalyticsBackend.events().any { "eventName=post_map_show" in it } }
        // The first commit's back arrow (NavigationIconLambda) heads the picker.
        assertTrue(unmergedNodes(activity).any { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        // The map dragged to another point (a gesture's move, come to rest): the places there are listed.
        val camera = views(activity.window.decorView).filterIsInstance<MapView>().single().tag as CameraPositionState
        camera.onMove(CameraPosition.fromLatLngZoom(LatLng(25.1181, 55.2006), 15f), false, CameraMoveStartedReason.GESTURE)
        idleUntil(texts, turn) { texts().contains("Mall of the Emirates") && !texts().contains("Burj Khalifa") }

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
        idleUntil(cameraTo, turn) { cameraTo().first() == LatLng(25.197, 55.274) }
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
        type("Mall")
        idleUntil(texts, turn) { texts().contains("Mall of the Emirates") }
        assertFalse(texts().contains("Burj Khalifa"))
        // A picked result moves the picker's point to it: cleared, the search lists the places there.
        tapNearest(unmergedNodes(activity)) { it.says("Mall of the Emirates") }
        type("")
        idleUntil(texts, turn) { texts().contains("Mall of the Emirates") && texts().any { it.matches(Regex("\\d+m \\| +Downtown Dubai")) } }
        assertFalse(texts().contains("Burj Khalifa"))

        tapNearest(unmergedNodes(activity)) { it.says("Mall of the Emirates") }
        tapNearest(unmergedNodes(activity)) { it.says("Confirm") }
        idleUntil(texts, turn) { back != null }
        val result = back as Map<*, *>
        assertEquals("Mall of the Emirates", result["displayName"])
        assertEquals("25.1181", result["latitude"])
    }
}
