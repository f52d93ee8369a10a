/*
 * Returns a coroutine block that collects a snapshotFlow built by CityFlowProvider from the
 * HomeViewModel into a MapEventCollector for the CityViewModel.
 */
package app.city3

import androidx.compose.runtime.snapshotFlow
import app.map2.MapEventCollector
import home.CityFlowProvider
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal fun collectSource(source: HomeViewModel, target: CityViewModel): suspend CoroutineScope.() -> Unit = {
    snapshotFlow(CityFlowProvider(source, 7)).collect(MapEventCollector(target, 9))
}
