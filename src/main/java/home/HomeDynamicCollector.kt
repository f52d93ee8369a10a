/*
 * Drives a MutableFloatState from snapshot state read off a ContentState, for as long as collect
 * runs.
 */
package home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import app.map2.MapEventCollector
import content.ContentState
import favorite.PercentMetricMapper

class HomeDynamicCollector(
    private val stage: ContentState,
    private val repository: MutableFloatState
) {
    suspend fun collect() {
        val delegate = PercentMetricMapper(stage, 1)
        // This suspends while collecting, because snapshotFlow emits each time the state the
        // delegate reads changes to a new value.
        snapshotFlow(delegate).collect(MapEventCollector(repository, 8))
    }
}
