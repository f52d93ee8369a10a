package app.home.stream

import J0.e0_2
import Pk.d0_2
import androidx.compose.runtime.snapshotFlow
import app.location.MapCollector
import app.map2.MapEventCollector
import app.ui.lazy.y_2

/**
 * Collects snapshot changes of the list state and hands them to the callback's collector
 */
class HomeFlowCollector(
    private val listState: y_2,
    private val callback: e0_2<Boolean>
) {
    /**
     * Suspends while collecting; snapshotFlow emits again whenever the snapshot state read by its
     * block changes.
     */
    suspend fun collect() {
        d0_2.i(snapshotFlow(MapCollector(listState, 1))).collect(MapEventCollector(callback, 13))
    }
}
