/*
 * Coroutine block that passes the captured list of sections to the view model's logMemoryUsage
 * when it runs.
 */
package app.garrenex

import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection
import kotlinx.coroutines.CoroutineScope

class StatsCacheWriter(
    private val viewModel: ReactNativeStatsViewModel,
    private val list: ArrayList<MemoryUsageDisplaySection>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logMemoryUsage(list)
    }
}
