package app.loading

import kotlinx.coroutines.flow.MutableStateFlow
import ui.state.LoadingFinished
import ui.state.UiState

/** A page's load state ([current] is ui.state.LoadingState while a load runs). */
class PageLoadState {
    val state = MutableStateFlow<UiState>(LoadingFinished)

    fun current(): UiState = state.value
}

/** A page that reloads on a signal unless a load is running (app/map2/MapEventCollector kind 3). */
interface PageLoader {
    val loadState: PageLoadState

    fun reload(force: Boolean)
}
