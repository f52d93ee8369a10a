package ui.state

/** A load that failed with [message] (null: no message to show). */
data class CategoriesFailed(val message: String?) : UiState()
