package favorite

import app.AppServices
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the logged-in flag on the rest client, then loads the next page
 * when logout() returns true.
 */
internal class FavoriteSyncSuspend(
    private val viewModel: FavoriteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set before logout() is called; the next page loads only when logout()
        // returns true.
        AppServices.restClient.setLoggedIn(true)
        if (AppServices.restClient.logout()) {
            viewModel.loadNextPage()
        }
    }
}
