/*
 * Starts the resend countdown. It first marks the UI as ticking down, then collects a countdown
 * flow built from the view model's countdownSeconds, handing each emission to a collector bound to
 * the view model.
 */
package login

import app.login3.LoginCountdown
import app.router.TaskDispatcher
import app.map2.MapEventCollector
import auth.state.UiAction

internal class CountdownCoroutine(
    private val viewModel: VerifyCodeViewModel,
) {
    suspend fun run() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                verifyCodeState = UiAction.TICK_DOWN,
            )
        val seconds = viewModel.countdownSeconds
        val countdown = LoginCountdown(seconds, null)
        val countdownFlow = TaskDispatcher(countdown)
        val collector = MapEventCollector(viewModel, 18)
        countdownFlow.collect(collector)
    }
}
