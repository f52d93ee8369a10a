package pagestate

import ui.state.ErrorInfo
import ui.state.UiState

/** The talk list asks the user to log in; [info] is the page to show (null: the default one). */
data class LoginRequiredPage(val info: ErrorInfo?) : UiState()
