package ui.state

/** A load that failed with [message] (null: no message to show). */
data class CategoriesFailed(val message: String?) : UiState() {
    /** The error page to show (null: the default one; no load gives one yet). */
    val info: ErrorInfo? get() = null
}
