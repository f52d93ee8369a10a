package favorite

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the favourite with the item's id through [HomeFavouriteRepository].
 */
internal class FavoriteAddSuspend(
    private val viewModel: FavoriteViewModel,
    private val data: FavoriteItemData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The deletion is keyed by id alone; the view model and item only reach the callback
        // objects passed to deleteFavourite.
        val id = data.id
        HomeFavouriteRepository.instance.deleteFavourite(
            id,
            LambdaDispatcher(22, viewModel, data),
            LocationCallbackBundle(viewModel, 2),
        )
    }
}
