package favorite

import androidx.lifecycle.viewModelScope
import app.favorite.FavoriteScreenData
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.launch

/**
 * The success callback of a favourite removal (moved here from app/dispatch5/LambdaDispatcher
 * kind 22, which calls it): drops [data] from the shown list, tells the event emitter, and shows
 * the backend's message.
 */
internal class FavoriteRemovedCallback(
    private val viewModel: FavoriteViewModel,
    private val data: FavoriteItemData,
) : (String) -> Unit {
    override fun invoke(arg: String) {
        // The match is by id, so a stale copy of the item still finds the current entry.
        val shown = viewModel.itemsState.value.data.firstOrNull { it.id == data.id }
        if (shown != null) {
            val remaining = viewModel.itemsState.value.data.toMutableList()
            // The matched instance is removed from a copy; the state is then replaced with
            // that copy rather than edited in place.
            remaining.remove(shown)
            // The removal coroutine is launched before the visible list is replaced.
            viewModel.viewModelScope.launch(block = FavoriteRemoveSuspend(viewModel, data))
            viewModel.itemsState.value = with(FavoriteScreenData) { viewModel.itemsState.value.withData(ArrayList(remaining)) }
        }
        // Blank input, whether empty or whitespace only, is never submitted.
        if (!arg.isBlank()) {
            viewModel.viewModelScope.launch { SubmitStringAction(arg)(this) }
        }
    }
}
