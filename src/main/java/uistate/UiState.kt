package uistate

/**
 * Where a load stands: still loading ([LoadedState]), done with its [UiStateSuccess.data], or
 * failed with its [UiStateError.message]. ModuleDefinitions kind 13 saves it as text.
 */
sealed class UiState

/** The load is still running (saved as "Loading"). */
object LoadedState : UiState()

/** The load succeeded with [data]. */
data class UiStateSuccess(val data: Any?) : UiState()

/** The load failed with [message]. */
data class UiStateError(val message: String?) : UiState()
