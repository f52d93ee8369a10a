/*
 * Bridges the mine index fetch to a suspended caller: MineIndexFetcher emits responses built from
 * the view model's actions into a cold flow, and ForwardResultLambda turns each one into a state
 * refresh plus a success answer.
 */
package app.mine.net

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.ok.intl.feature.main.data.ResponseCombination
import kotlinx.coroutines.flow.flow

internal class CombinedMineFlowLambda(
    private val viewModel: MineViewModel,
    private val continuation: CancellableContinuation<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emission passes through ForwardResultLambda, which resumes the continuation;
        // collection lives in viewModelScope.
        val flow = flow<ResponseCombination<*>> { MineIndexFetcher(viewModel.actions).fetch(this) }
            .onEach(ForwardResultLambda(viewModel, continuation))

        // Collection is tied to viewModelScope, so clearing the view model cancels the fetch.
        flow.launchIn(viewModel.viewModelScope)
    }
}
