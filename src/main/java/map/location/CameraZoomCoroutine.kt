/*
 * Animates a Compose map camera to one point at zoom 15 over 500 ms; animate suspends until it
 * ends, so callers run this inside a launched coroutine.
 */
package map.location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal class CameraZoomCoroutine(
    private val cameraState: CameraPositionState,
    private val location: LatLng,
) {
    suspend operator fun invoke() {
        val latLng = location
        // Failures of the camera animation are ignored.
        runCatching {
            cameraState.animate(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f), 500)
        }
    }
}
