package contentstate

import ui.state.UiState

/** The page shows the no-network page (the load-state layout's unavailable page, its default error page). */
class NoNetworkState : loadstate.UnavailableState(null)
