/*
 * Routes a tapped favourite by mode. Mode 0 sends the item's action and logs a click. Any other
 * mode deletes the favourite through FavoriteAddSuspend and logs a remove click. Each step is its
 * own coroutine on the view model's scope, so deleting and logging run independently and none
 * waits for another.
 */
package favorite

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.AppServices
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.launch

/**
 * Handles favorite card click (mode 0) and remove (any other mode) actions from the UI,
 * logging analytics parameters for each.
 */
internal class FavoriteClickHandler(
    private val viewModel: FavoriteViewModel,
    private val mode: Int,
) : (FavoriteItemData) -> Unit {

    override fun invoke(data: FavoriteItemData) {
        when (mode) {
            0 -> {
                // A blank action sends nothing, but the click is still logged below.
                if (data.action.isNotBlank()) {
                    viewModel.viewModelScope.launch {
                        FavoriteActionSender(data)(this)
                    }
                }
                val clickParams = FavoriteViewModel.buildItemLogParams(data, false)
                // An empty parameter map skips the analytics event entirely.
                if (clickParams.isNotEmpty()) {
                    viewModel.viewModelScope.launch { LogFavouriteClick(clickParams)(this) }
                }
            }

            else -> {
                viewModel.viewModelScope.launch(block = FavoriteAddSuspend(viewModel, data))
                val removeParams = FavoriteViewModel.buildItemLogParams(data, true)
                if (removeParams.isNotEmpty()) {
                    viewModel.viewModelScope.launch(block = FavoriteRemoveClickLog(removeParams))
                }
            }
        }
    }
}
