package ui.state

/** The screen shows its loaded data (the last load finished, successfully or not). */
object LoadedState : UiState()

/** No load has started yet, or the last one finished without data being shown. */
object LoadingFinished : UiState()
