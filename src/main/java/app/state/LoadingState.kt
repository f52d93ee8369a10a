package app.state

/** Where a screen's one-off request stands: not started yet, or answered (either way). */
sealed class LoadingState

/** No request made yet. */
object LoadingIdle : LoadingState()

/** The request has been answered, successfully or not. */
object LoadingFinished : LoadingState()
