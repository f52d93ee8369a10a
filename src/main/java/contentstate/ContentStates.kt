package contentstate

import ui.state.UiState

/** The page shows the no-network page. */
class NoNetworkState : UiState()
