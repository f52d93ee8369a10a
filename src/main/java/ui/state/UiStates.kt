package ui.state

/** Nothing is loading and no result is on show yet (also after a child load ended). */
object LoadingFinished : UiState()

/** Nothing to show but the header; waiting for the next load. */
object IdleState : UiState()

/** The load succeeded with [data]. */
data class UiStateSuccess(val data: Any?) : UiState()

/** The page shows the error page [info] (null: the default error page). */
data class ErrorState(val info: ErrorInfo?) : UiState()

/**
 * A full-page error: its picture, padding, description, title and icon.
 */
data class ErrorInfo(
    val fullPageImage: Any?,
    val containerPadding: Any?,
    val description: localization.MessageContent?,
    val titleText: localization.MessageContent?,
    val icon: Int?
)
