// Stand-in for maps-compose's GoogleMap composable and its settings (maps-compose is not served):
// Play services' MapView in the composition, its map set up from [MapProperties] and
// [MapUiSettings] and bound to the [CameraPositionState] (camera moves both ways). Under Robolectric
// the MapView hands out no map, so the view stands without a map and onMapLoaded is not called
// (camera updates are made ready as the map's loading would, initCameraUpdates);
// the view's tag is its camera state, on which a test makes the moves a map's camera would report.
package com.google.maps.android.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

data class MapProperties(
    val isBuildingEnabled: Boolean = false,
    val isIndoorEnabled: Boolean = false,
    val isMyLocationEnabled: Boolean = false,
    val isTrafficEnabled: Boolean = false,
)

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

@SuppressLint("MissingPermission")
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    onMapLoaded: (() -> Unit)? = null,
) {
    val click by rememberUpdatedState(onMapClick)
    val loaded by rememberUpdatedState(onMapLoaded)
    AndroidView(
        factory = { context -> initCameraUpdates(); MapView(context, GoogleMapOptions()).apply { onCreate(null); tag = cameraPositionState } },
        modifier = modifier,
        update = { view ->
            view.getMapAsync { map ->
                map.isBuildingsEnabled = properties.isBuildingEnabled
                map.isIndoorEnabled = properties.isIndoorEnabled
                map.isTrafficEnabled = properties.isTrafficEnabled
                // The stub wraps this in runCatching, so a missing location permission leaves the
                // my-location layer off without any error. The real Maps SDK throws a
                // SecurityException when the layer is enabled without the permission, and
                // maps-compose does not catch it.
                runCatching { map.isMyLocationEnabled = properties.isMyLocationEnabled }
                map.uiSettings.apply {
                    isCompassEnabled = uiSettings.compassEnabled
                    isMapToolbarEnabled = uiSettings.mapToolbarEnabled
                    isMyLocationButtonEnabled = uiSettings.myLocationButtonEnabled
                    isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
                    isScrollGesturesEnabled = uiSettings.scrollGesturesEnabled
                    isTiltGesturesEnabled = uiSettings.tiltGesturesEnabled
                    isZoomControlsEnabled = uiSettings.zoomControlsEnabled
                    isZoomGesturesEnabled = uiSettings.zoomGesturesEnabled
                }
                if (cameraPositionState.map !== map) {
                    cameraPositionState.map = map
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPositionState.position))
                    map.setOnCameraMoveStartedListener { reason ->
                        val why = when (reason) {
                            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> CameraMoveStartedReason.GESTURE
                            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> CameraMoveStartedReason.API_ANIMATION
                            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraMoveStartedReason.DEVELOPER_ANIMATION
                            else -> CameraMoveStartedReason.UNKNOWN
                        }
                        cameraPositionState.onMove(map.cameraPosition, true, why)
                    }
                    map.setOnCameraMoveListener { cameraPositionState.onMove(map.cameraPosition, true) }
                    map.setOnCameraIdleListener { cameraPositionState.onMove(map.cameraPosition, false) }
                    map.setOnMapClickListener { click?.invoke(it) }
                    map.setOnMapLoadedCallback { loaded?.invoke() }
                }
            }
        },
        onRelease = { view -> cameraPositionState.map = null; view.onDestroy() },
    )
}
