package loading

/** Where the site list stands: [Loading], [LoadedState] (from the local list) or [IdleState] (from the remote list). */
sealed interface LoadingState

/** The list is being loaded. */
data class Loading(val refreshing: Boolean) : LoadingState

/** The list came from the local (cached or packaged) countries. */
object LoadedState : LoadingState

/** The list came from the backend; later resets leave it as it is. */
object IdleState : LoadingState
