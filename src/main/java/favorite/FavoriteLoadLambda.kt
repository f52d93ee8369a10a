/*
 * Passed as a launch block; calls the home tabs view model's jumpToHome and finishes when that
 * call returns.
 */
package favorite

import app.home.HomeTabsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards to [HomeTabsViewModel.jumpToHome].
 */
internal class FavoriteLoadLambda(
    private val viewModel: HomeTabsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.jumpToHome()
    }
}
