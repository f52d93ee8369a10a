/*
 * Reports a camera move that a user gesture started, but only once the camera has stopped. It logs
 * the camera state, calls onGesture, then passes the final target to onCameraMoved with the flag
 * set to true.
 */
package map.location

import app.AppServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState

class GestureCameraCallback(
    private val mapState: CameraPositionState,
    private val onGesture: () -> Unit,
    private val onCameraMoved: (LatLng, Boolean) -> Unit,
) {

    suspend fun run() {
        // Calls made while the camera is still moving do nothing, and so do settled moves that had
        // any other start reason.
        if (!mapState.isMoving && mapState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            AppServices.logger.log("MapLocationScreen", null) {
                "cameraMoveStartedReason: ${mapState.cameraMoveStartedReason}, position: ${mapState.position}, isMoving: ${mapState.isMoving}"
            }
            onGesture()
            onCameraMoved(mapState.position.target, true)
        }
    }
}
