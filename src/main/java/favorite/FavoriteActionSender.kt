package favorite

import app.AppServices
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import kotlinx.coroutines.CoroutineScope

class FavoriteActionSender(
    private val item: FavoriteItemData
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val localization = AppServices.resourceProvider
        val action = item.action

        // Opens the item's action, as stored on the item, through the router.
        localization.open(action)
    }
}
