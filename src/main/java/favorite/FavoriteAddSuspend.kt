/*
 * Deletes one favourite by its id as a coroutine body, using the repository's callbacks. Success
 * goes to FavoriteRemovedCallback with the view model and item. A failure with a non-blank message
 * launches SubmitStringAction on the view model's scope; a blank or null message shows nothing.
 */
package favorite

import androidx.lifecycle.viewModelScope
import app.im.unread.HomeFavouriteRepository
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Deletes the favourite with the item's id through [HomeFavouriteRepository].
 */
internal class FavoriteAddSuspend(
    private val viewModel: FavoriteViewModel,
    private val data: FavoriteItemData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = data.id
        HomeFavouriteRepository.deleteFavourite(
            id,
            FavoriteRemovedCallback(viewModel, data),
            // A failure shows its message, if any.
            { _, message -> if (!message.isNullOrBlank()) viewModel.viewModelScope.launch { SubmitStringAction(message)(this) } },
        )
    }
}
