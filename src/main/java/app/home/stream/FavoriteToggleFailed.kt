package app.home.stream

import androidx.lifecycle.viewModelScope
import app.im.unread.ValueSubmitLambda
import kotlinx.coroutines.launch

/**
 * What a refused favourite request from a recommended card does: the backend's message is shown, as
 * after a done one (ValueSubmitLambda).
 */
class FavoriteToggleFailed(private val viewModel: HomeStreamViewModel) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        if (!message.isNullOrBlank()) {
            viewModel.viewModelScope.launch(block = ValueSubmitLambda(message, null))
        }
    }
}
