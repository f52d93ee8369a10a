/*
 * Click handler that opens or closes the stats panel. It sets the view model's statsEnabled flag
 * and emits a new StatsUiState that keeps the current sections and changes only the expand flag.
 */
package app.garrenex

import androidx.compose.runtime.MutableState

class ExpandToggleAction(
    private val viewModel: ReactNativeStatsViewModel,
    private val state: MutableState<StatsUiState>,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Mode 0 expands the panel, any other mode collapses it
        when (mode) {
            0 -> {
                val current = state.value
                viewModel.statsEnabled = true
                viewModel.memoryUsageEvents.tryEmit(StatsUiState(current.sections, true))
            }

            else -> {
                val current = state.value
                viewModel.statsEnabled = false
                viewModel.memoryUsageEvents.tryEmit(StatsUiState(current.sections, false))
            }
        }
    }
}
