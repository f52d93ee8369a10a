package app.map2

import app.AppServices
import com.google.android.gms.maps.MapView
import com.ok.intl.feature.map.location.Params
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
 * point: it shows the map, the point's name and coordinates, and its confirm hands the point back
 * to the opener as the page closes.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (as the other tests under the app's Application have), so the app's statics start fresh.
@Config(instrumentedPackages = ["app.map2"])
class LocationPickerTest {
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    @Test
    fun confirmHandsThePickedPointBackThroughTheRouter() {
        // The route as ModuleDefinitions kind 3 builds it.
        val routes = listOf(LocationPickerScreen(namespace = "core/mapLocation", serializer = Params.serializer()))
        val activity = newActivity()
        drawHost(activity, routes)
        val texts = { textsOf(unmergedNodes(activity)) }
        val turn = { offerLocales(activity) }

        var back: Any? = null
        CoroutineScope(Dispatchers.Main).launch {
            AppServices.router.openWithParams(
                "core/mapLocation",
                hashMapOf("lat" to "25.197", "lng" to "55.274", "displayName" to "Downtown", "source" to "post")
            ) { back = it }
        }
        idleUntil(texts, turn) { texts().containsAll(listOf("Downtown", "25.197, 55.274", "Confirm")) }
        assertTrue(views(activity.window.decorView).any { it is MapView })

        tapNearest(unmergedNodes(activity)) { it.says("Confirm") }
        idleUntil(texts, turn) { back != null }
        val result = back as Map<*, *>
        assertEquals("Downtown", result["displayName"])
        assertEquals("25.197", result["latitude"])
        assertEquals("55.274", result["longitude"])
        idleUntil(texts, turn) { !texts().contains("Downtown") }
    }
}
