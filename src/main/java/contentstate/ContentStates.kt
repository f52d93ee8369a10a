package contentstate

import ui.state.UiState

/** The page is loading; [overlay] draws the loading over the content instead of in its place. */
data class LoadingState(val overlay: Boolean) : UiState()

/** The page shows the no-network page. */
class NoNetworkState : UiState()
