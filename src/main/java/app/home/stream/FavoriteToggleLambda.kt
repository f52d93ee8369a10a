/*
 * Toggles a card's favorite state through HomeFavouriteRepository and logs a click event. When
 * run, it removes the favorite if the item is already marked and otherwise adds it. A
 * LambdaDispatcher is passed as the success callback and FavoriteToggleFailed as the failure one.
 * Afterwards the tracking call is launched on the tracker's analytics scope.
 */
package app.home.stream

import app.dispatch9.LambdaDispatcher
import app.home.tracking.HomeStreamEventTracker
import app.im.unread.HomeFavouriteRepository
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Favorite toggle logic
 */
class FavoriteToggleLambda(
    private val item: HomeHorizonStreamItem,
    private val viewModel: HomeStreamViewModel,
    private val position: Int,
    private val tabKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val favouriteRepository = HomeFavouriteRepository
        val isFavorite = item.isFavorite
        val itemId = item.itemId

        if (isFavorite) {
            favouriteRepository.deleteFavourite(
                itemId,
                LambdaDispatcher(2, viewModel, item) as (String) -> Unit,
                FavoriteToggleFailed(viewModel)
            )
        } else {
            favouriteRepository.addFavourite(
                itemId,
                LambdaDispatcher(2, viewModel, item) as (String) -> Unit,
                FavoriteToggleFailed(viewModel)
            )
        }

        val tracker = viewModel.tracker
        // Marked items log a removal click and unmarked ones a favourite click, mirroring the
        // branch above.
        val event = if (item.isFavorite) "home_favourite_remove_click" else "home_favourite_click"
        tracker.analytics.launch { with(HomeStreamEventTracker(event, tracker, position, tabKey, item)) { invoke() } }
    }
}
