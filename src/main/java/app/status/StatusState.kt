package app.status

/** What the pull status shows (StatusController sets it, StatusView draws it). */
sealed interface StatusState

object Idle : StatusState

object Loading : StatusState

object Success : StatusState

object Failure : StatusState

object NoData : StatusState
