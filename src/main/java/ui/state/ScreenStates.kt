package ui.state

/** No load has started yet, or the last one finished without data being shown. */
object LoadingFinished : UiState()
