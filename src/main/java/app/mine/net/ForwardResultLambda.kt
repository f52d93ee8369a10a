/*
 * Forwards one mine index response: it starts a login state refresh in the view model's scope
 * without waiting for it, and resumes the caller with true only on SUCCESS.
 */
package app.mine.net

import androidx.lifecycle.viewModelScope
import app.main.model.ResponseFlag
import com.ok.intl.feature.main.data.ResponseCombination
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

internal class ForwardResultLambda(
    private val viewModel: MineViewModel,
    private val continuation: CancellableContinuation<Boolean>
) : suspend (ResponseCombination<*>) -> Unit {
    override suspend fun invoke(value: ResponseCombination<*>) {
        viewModel.viewModelScope.launch(block = RefreshLoginStateLambda(value, viewModel))
        // A continuation can be resumed only once, so a second emission would throw.
        continuation.resume(value.flag == ResponseFlag.SUCCESS)
    }
}
