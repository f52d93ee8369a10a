package app.dispatch10

/** Where a field's focus request stands: ActionDispatcher kind 0 requests focus when pending or requested, LambdaDispatcher clears a requested one back to idle. */
sealed interface FocusState

object FocusIdle : FocusState

object FocusPending : FocusState

object FocusRequested : FocusState
