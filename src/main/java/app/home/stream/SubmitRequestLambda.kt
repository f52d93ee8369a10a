package app.home.stream

import app.connect.RouteNavigationEvent
import app.navigation.RouteNavigationLambda

/**
 * Emits a request event through the view model's repository
 */
class SubmitRequestLambda(
    private val viewModel: HomeStreamViewModel,
    private val query: String,
    private val isFirstScreen: Boolean
) {
    /**
     * Suspends until the repository's emit returns; query and isFirstScreen travel inside the
     * navigation event.
     */
    suspend fun submit() {
        viewModel.repository.emit(RouteNavigationEvent(RouteNavigationLambda(query, isFirstScreen, 1)))
    }
}
