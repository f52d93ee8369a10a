package favorite

import app.connect.OnFavoriteItemUpdate
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.CoroutineScope

/**
 * Emits an [OnFavoriteItemUpdate] for the item's id on the view model's event emitter.
 */
internal class FavoriteRemoveSuspend(
    private val viewModel: FavoriteViewModel,
    private val data: FavoriteItemData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the id is emitted; emitter collectors receive the update, not the item itself.
        viewModel.emitter.emit(OnFavoriteItemUpdate(data.id))
    }
}
