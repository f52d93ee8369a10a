package app.mine.net

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import request.RequestFlow
import sync.MineSyncConstraints

internal class CombinedMineFlowLambda(
    private val viewModel: MineViewModel,
    private val continuation: CancellableContinuation<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emission passes through ForwardResultLambda first, then MineSyncConstraints, and
        // both share one continuation; collection lives in viewModelScope.
        val flow = RequestFlow(MineIndexFetcher(viewModel.actions))
            .onEach(ForwardResultLambda(viewModel, continuation))
            .onEach(MineSyncConstraints(viewModel, continuation))

        flow.launchIn(viewModel.viewModelScope)
    }
}
