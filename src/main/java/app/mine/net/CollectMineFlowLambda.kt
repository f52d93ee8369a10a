/*
 * Fetches the post total as a flow and writes each emitted value into the view model's post count.
 */
package app.mine.net

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.ok.intl.feature.main.data.ResponseCombination
import kotlinx.coroutines.flow.flow

internal class CollectMineFlowLambda(
    private val viewModel: MineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = flow<ResponseCombination<*>> { PostTotalFetcher().fetchTotal(this) }
            .onEach(UpdateCountLambda(viewModel))

        // launchIn returns immediately, so invoke finishes before any fetch result arrives.
        flow.launchIn(viewModel.viewModelScope)
    }
}
