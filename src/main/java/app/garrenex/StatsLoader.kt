/*
 * Starts the stats pipeline in the given scope: a polling job on the IO dispatcher, and a
 * collector of StatsReporter.stateFlow that maps each state through DisplaySectionMapper. Both
 * share one ref that holds the latest React sections.
 */
package app.garrenex

import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StatsLoader(
    private val viewModel: ReactNativeStatsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Latest per-instance sections, shared with the polling job
        val statsRef = Ref.ObjectRef<List<MemoryUsageDisplaySection>>()
        statsRef.element = emptyList()

        scope.launch(
            context = Dispatchers.IO,
            block = StatsPollingJob(viewModel = viewModel, statsRef = statsRef)
        )

        val stateFlow = StatsReporter.stateFlow
        val transform = DisplaySectionMapper(statsRef = statsRef, viewModel = viewModel)
        // collectLatest cancels a running mapper when a newer state arrives. A StateFlow never
        // completes, so this call suspends until the scope is cancelled.
        stateFlow.collectLatest(transform)
    }
}
