package login

import auth.state.UiAction

/**
 * One second of the resend countdown (CountdownCoroutine), moved here from the multi-kind
 * app/map2/MapEventCollector.kt (its kind 18 calls this).
 */
internal fun countdownTick(viewModel: VerifyCodeViewModel, seconds: Int) {
    // A positive count shows the countdown; zero or below switches the button to
    // RESEND with countdown 0.
    if (seconds > 0) {
        val form = viewModel.uiState
        form.value = form.value.copy(tickDownSeconds = seconds)
    } else {
        val resend = viewModel.uiState
        resend.value = resend.value.copy(verifyCodeState = UiAction.RESEND, tickDownSeconds = 0)
    }
}
