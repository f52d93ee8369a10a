package app.home.stream

import androidx.lifecycle.viewModelScope
import app.AppServices
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import kotlinx.coroutines.launch

/**
 * What a favourite request from a recommended card does once the backend has taken it (moved out
 * of app/dispatch9/LambdaDispatcher kind 2, which calls it): the card's new flag goes to the home
 * page through the repository, and the backend's message is shown.
 */
class FavoriteToggled(
    private val viewModel: HomeStreamViewModel,
    private val item: HomeHorizonStreamItem,
) : (String) -> Unit {
    override fun invoke(v: String) {
        val itemId = item.itemId
        // The new favorite flag is the inverse of the item's flag as read at call time.
        val nextFav = !item.isFavorite
        viewModel.viewModelScope.launch { SubmitRequestLambda(viewModel, itemId, nextFav).submit() }
        // The message is shown only when it is not blank; the favorite update goes out regardless.
        if (v.isNotBlank()) {
            viewModel.viewModelScope.launch { AppServices.messageNotifier.showMessage(v) }
        }
    }
}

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
