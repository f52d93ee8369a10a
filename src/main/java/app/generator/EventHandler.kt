/*
 * Adapts a no-argument callback to a one-argument function, and caseIndex decides how the argument
 * is used and what is returned. Case 0 returns the callback's result, case 3 returns a newly built
 * map view, and the others return Unit. Case 4 and the default case accept a null callback; the
 * other cases throw if they reach a null callback.
 */
package app.generator

import app.map2.LatLngLogMessage
import app.compose.content.AttachStateListener
import app.compose.content.MapTagData
import app.compose.content.MemoryCallbacks
import app.compose.content.MapPageDataSource
import app.AppServices
import app.views.MapViewHost
import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import app.events.LifecycleEvent
import app.events.LoadResult
import app.events.StartEvent

// Wraps a callback; caseIndex selects how the argument is handled and what is returned.
class EventHandler(val caseIndex: Int, val callback: (() -> Any?)?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                callback!!()
            }
            1 -> {
                // Events other than StartEvent are ignored, but an argument that is not a
                // LifecycleEvent still throws ClassCastException.
                if (it as LifecycleEvent == StartEvent) {
                    callback!!()
                }
                Unit
            }
            2 -> {
                val latLng = it as LatLng
                AppServices.cityNavigator.log("MapLocationScreen", null, LatLngLogMessage(latLng, 1))
                callback!!()
                Unit
            }
            3 -> {
                val context = it as Context
                // The callback supplies the map options, which may be null. The memory callbacks
                // are registered on the given context, and both they and the data source are
                // stored in the view's tag so later code can reach them through the view.
                val mapView = MapViewHost(context, callback!!() as GoogleMapOptions?)
                val memoryCallbacks = MemoryCallbacks(mapView)
                context.registerComponentCallbacks(memoryCallbacks)
                val dataSource = MapPageDataSource(mapView)
                mapView.setTag(MapTagData(memoryCallbacks, dataSource))
                mapView.addOnAttachStateChangeListener(AttachStateListener(dataSource))
                mapView
            }
            4 -> {
                callback?.invoke()
                Unit
            }
            5 -> {
                // The cast only checks the argument's type; its value is not used.
                it as LoadResult
                callback!!()
                Unit
            }
            else -> {
                it as String
                callback?.invoke()
                Unit
            }
        }
    }
}
