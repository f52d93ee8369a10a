package app.home.stream

import app.connect.HomeEvent
import app.connect.OnHomeLoad
import kotlinx.coroutines.flow.FlowCollector

/**
 * What [HomeStreamViewModel] does with the events of its repository ([ProfileViewModel] collects
 * them; the shared collector's kind 14 it named is another screen's): a new home load lets every
 * recommended card report its exposure again, and the slide report go out once more.
 */
class StreamEventCollector(private val viewModel: HomeStreamViewModel) : FlowCollector<HomeEvent> {
    override suspend fun emit(value: HomeEvent) {
        if (value is OnHomeLoad) {
            viewModel.analytics.pendingEvents.clear()
            viewModel.analytics.expanded = false
        }
    }
}
