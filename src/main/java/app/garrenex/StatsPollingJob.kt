/*
 * Once a second, reads memory stats through the view model's application, converts them to
 * sections and uploads them together with the latest React sections from the shared ref.
 */
package app.garrenex

import android.app.Application
import app.memory.readMemoryStats
import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class StatsPollingJob(
    private val viewModel: ReactNativeStatsViewModel,
    private val statsRef: Ref.ObjectRef<List<MemoryUsageDisplaySection>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val contextViewModel = viewModel.getApplication<Application>()
            val memoryInfo = readMemoryStats(contextViewModel).toSections()
            val currentStats = statsRef.element
            val sections = memoryInfo
            viewModel.uploadStats(currentStats, sections)
            // The loop has no exit condition; it ends when its coroutine is cancelled, which delay
            // observes.
            delay(1_000L)
        }
    }
}
