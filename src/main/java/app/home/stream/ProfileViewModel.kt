package app.home.stream

import app.map2.MapEventCollector

/**
 * Collects the repository's event flow for the view model
 */
class ProfileViewModel(
    private val viewModel: HomeStreamViewModel
) {
    /**
     * Suspends for as long as the repository's event flow keeps emitting.
     */
    suspend fun collectEvents() {
        viewModel.repository.eventFlow.collect(MapEventCollector(viewModel, 14))
    }
}
