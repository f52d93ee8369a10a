/*
 * Serves as a launch block, so a favourites refresh can be started on any coroutine scope.
 */
package favorite

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards to [FavoriteViewModel.refresh].
 */
internal class FavoriteRefreshLambda(
    private val viewModel: FavoriteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
