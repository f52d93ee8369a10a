package favorite

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.CoroutineScope

/**
 * Emits an [OnFavoriteItemUpdate] for the item's id to the view model's repository.
 */
internal class FavoriteRemoveSuspend(
    private val viewModel: FavoriteViewModel,
    private val data: FavoriteItemData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the id is emitted; repository collectors receive the update, not the item itself.
        viewModel.repository.emit(OnFavoriteItemUpdate(data.id))
    }
}
