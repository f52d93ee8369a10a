/*
 * Watches snapshot state through CityFlowProvider and feeds each change to MapEventCollector.
 */
package app.banner

import androidx.compose.runtime.snapshotFlow
import home.CityFlowProvider
import home.HomeViewModel
import app.map2.MapEventCollector

/**
 * 消费流数据
 */
class FlowCollectLambda(
    private val source: HomeViewModel,
    private val viewModel: UpdateViewModel
) {
    /**
     * 监听状态的变化并收集
     */
    suspend operator fun invoke() {
        // snapshotFlow emits only changed values, and collect never completes on its own.
        snapshotFlow(CityFlowProvider(source, 8))
            .collect(MapEventCollector(viewModel, 12))
    }
}
