/*
 * Wraps SelectionToggleLambda over the two states in snapshotFlow, which emits again whenever a
 * state it read changes. It collects those emissions into a MapEventCollector bound to mapState
 * until the flow is cancelled.
 */
package map.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.map2.MapEventCollector
import com.google.maps.android.compose.CameraPositionState

class MapStateCollector(
    private val locationFlow: MutableState<*>,
    private val mapFlow: MutableState<*>,
    private val mapState: CameraPositionState,
) {

    suspend fun collect() {
        snapshotFlow(SelectionToggleLambda(locationFlow, mapFlow, 0)).collect(
            MapEventCollector(mapState, 2)
        )
    }
}
