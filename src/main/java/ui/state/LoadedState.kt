package ui.state

/** The content has loaded. */
object LoadedState : UiState()
