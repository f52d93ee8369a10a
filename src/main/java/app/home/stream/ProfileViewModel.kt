package app.home.stream

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's event flow for the view model
 */
class ProfileViewModel(
    private val viewModel: HomeStreamViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the repository's event flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.eventFlow.collect(StreamEventCollector(viewModel))
    }
}
