/*
 * Sends every LatLng from targetFlow to a kind-0 MapEventHandler, which logs the target and passes
 * it to animateCameraTo with mapState. collect suspends for as long as the flow runs.
 */
package map.location

import app.coroutine.internal.CoroutineContextHolder
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.Flow

class MapLocationLauncher(
    private val targetFlow: Flow<LatLng>,
    private val scope: CoroutineContextHolder,
    private val mapState: CameraPositionState,
) {

    suspend fun collect() {
        targetFlow.collect(
            MapEventHandler(0, scope, mapState)
        )
    }
}
