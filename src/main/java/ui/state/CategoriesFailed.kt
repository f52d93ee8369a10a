package ui.state

/** A load that failed with [message]. */
data class CategoriesFailed(val message: String) : UiState()
