/*
 * Runs after the all-granted permission state changes. It calls onGranted, then, when animate is
 * set, moves the camera to location and reports it to onResult with true. Otherwise it calls
 * onDenied and still moves the camera, but reports nothing. The move is launched, not awaited, so
 * onResult runs before the camera arrives.
 */
package map.location

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

internal class PermissionGrantedAction(
    private val onGranted: () -> Unit,
    private val animate: Boolean,
    private val location: LatLng,
    private val scope: CoroutineScope,
    private val cameraState: CameraPositionState,
    private val onDenied: () -> Unit,
    private val onResult: (LatLng, Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        Log.d("GoogleMap", "权限全部授予后操作...")
        onGranted()
        val targetLatLng = location
        val state = cameraState
        if (animate) {
            animateCameraTo(scope, targetLatLng, state)
            onResult(targetLatLng, true)
            return
        }
        val context = scope
        onDenied()
        animateCameraTo(context, targetLatLng, state)
    }
}
