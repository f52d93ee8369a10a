package favorite

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.analytics.AnalyticsEvent
import app.main.model.ResponseFlag
import contentstate.NoNetworkState
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.favorite.data.FavoriteData
import kotlinx.coroutines.launch
import ui.state.CategoriesFailed
import ui.state.ErrorState
import ui.state.LoadedState

/**
 * Handles the API response: applies data to the item list, logs an event
 * for the outcome, and transitions the view model's uiState.
 */
internal class FavoriteResponseSuspend(
    private val viewModel: FavoriteViewModel,
) : suspend (ResponseCombination<FavoriteData>) -> Unit {
    override suspend fun invoke(p1: ResponseCombination<FavoriteData>) {
        val result = p1
        // Any flag other than SUCCESS or NET_ERROR is treated as a failure.
        when (result.flag) {
            ResponseFlag.SUCCESS -> {
                val items = result.data
                // A null body or card list keeps the previous items, but the UI state below is
                // still recomputed from them.
                if (items != null) {
                    val cards = items.data
                    if (cards != null) {
                        // A missing or non-numeric total becomes 0: "12" gives 12, "abc" gives 0.
                        val total = items.total?.toIntOrNull() ?: 0
                        viewModel.itemsState.value = viewModel.toFavoriteItems(cards, total)
                    }
                }

                viewModel.uiState.value = when {
                    // An empty list shows the error state and logs no_content_show instead of
                    // using the loaded state.
                    viewModel.itemsState.value.data.isEmpty() -> {
                        viewModel.viewModelScope.launch(block = noContentShowEvent)
                        ErrorState(null)
                    }
                    else -> LoadedState
                }

                // favourite_show is logged on every success, including the empty case.
                viewModel.viewModelScope.launch(block = favouriteShowEvent)
            }
            ResponseFlag.NET_ERROR -> {
                // A network error shows the no-network page, not the failed state.
                viewModel.uiState.value = NoNetworkState()
                viewModel.viewModelScope.launch {
                    AppServices.settingsStore.track(AnalyticsEvent("internet_error", null))
                }
            }
            else -> {
                viewModel.viewModelScope.launch(block = loadingFailedShowEvent)
                viewModel.uiState.value = CategoriesFailed(null)
            }
        }
    }
}
