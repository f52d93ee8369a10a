package maps

// maps-compose names under those the picker's map files (map/location/MapReadyCallback.kt) use.

/** The map's camera state: maps-compose's CameraPositionState (the stand-in in stubs/). */
typealias CameraState = com.google.maps.android.compose.CameraPositionState

/** maps-compose's map-updater state and map click listeners: library internals the stand-in GoogleMap does not have; held as they come. */
typealias MapUpdaterState = Any
typealias MapClickListeners = Any

/**
 * maps-compose's map subcomposition task (launched once by MapReadyCallback case 1, the map view's
 * update): a library internal with no public equivalent (its map-node applier is internal), so
 * this waits for the view's map and then holds until cancelled; the stand-in GoogleMap in stubs/
 * sets up its map itself.
 */
class MapLoadTask(
    private val mapView: com.google.android.gms.maps.MapView,
    listeners: MapClickListeners?,
    parent: androidx.compose.runtime.CompositionContext?,
    updater: MapUpdaterState?,
    content: Function2<*, *, *>?,
    continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.suspendCancellableCoroutine<com.google.android.gms.maps.GoogleMap> { c ->
            mapView.getMapAsync { c.resumeWith(Result.success(it)) }
        }
        kotlinx.coroutines.awaitCancellation()
    }
}

/** MapLocationScreen.kt's file functions as MapReadyCallback calls them (with its nullable slots). */
object MapLocationScreenKt {
    fun animateCameraTo(scope: kotlinx.coroutines.CoroutineScope?, location: com.google.android.gms.maps.model.LatLng?, cameraState: CameraState?) =
        map.location.animateCameraTo(scope!!, location!!, cameraState!!)
}
