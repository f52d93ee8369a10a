package app.home.stream

import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch

/**
 * What a refused favourite request from a recommended card does: the backend's message is shown.
 */
class FavoriteToggleFailed(private val viewModel: HomeStreamViewModel) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        if (!message.isNullOrBlank()) {
            viewModel.viewModelScope.launch { AppServices.messageNotifier.showMessage(message) }
        }
    }
}
