package ui.state

/** A load that failed: the error page [info] (null: the default one). */
data class CategoriesFailed(val info: ErrorInfo?) : UiState()
