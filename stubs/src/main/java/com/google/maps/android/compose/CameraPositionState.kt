// Stand-in for maps-compose's CameraPositionState (maps-compose is not served): the camera
// position that a map's saver (app.connect.DispatchLambda kind 3) reads, and the camera moves asked
// of it (app.map2.MapEventCollector kind 2). While a GoogleMap (this package) holds its map the
// moves go to that map and the map's camera events come back here (position, isMoving and why the
// last move started); with no map drawn (Robolectric draws none), the last move asked is kept.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Why the camera's last move started, as maps-compose reports it. */
enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
    var isMoving: Boolean by mutableStateOf(false)
        internal set
    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        internal set
    var requestedUpdate: CameraUpdate? = null
        private set
    internal var map: GoogleMap? = null

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        requestedUpdate = update
        val map = map ?: return
        suspendCancellableCoroutine { continuation ->
            val done = object : GoogleMap.CancelableCallback {
                override fun onFinish() = continuation.resume(Unit)
                override fun onCancel() = continuation.resume(Unit)
            }
            if (durationMs == Int.MAX_VALUE) map.animateCamera(update, done) else map.animateCamera(update, durationMs, done)
        }
    }

    /** A camera move as the map reports it (also what a user's drag of the map gives). */
    fun onMove(target: CameraPosition, moving: Boolean, reason: CameraMoveStartedReason = cameraMoveStartedReason) {
        cameraMoveStartedReason = reason
        position = target
        isMoving = moving
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
