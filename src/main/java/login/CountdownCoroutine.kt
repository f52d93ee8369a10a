package login

import app.login3.LoginCountdown
import auth.state.UiAction
import kotlinx.coroutines.flow.flow

internal class CountdownCoroutine(
    private val viewModel: VerifyCodeViewModel,
) {
    suspend fun run() {
        // The action switches to TICK_DOWN before counting starts. The countdown starts from
        // countdownSeconds as the caller left it.
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                verifyCodeState = UiAction.TICK_DOWN,
            )
        val seconds = viewModel.countdownSeconds
        val countdown = LoginCountdown(seconds)
        val countdownFlow = flow { countdown.countDown(this) }
        countdownFlow.collect { countdownTick(viewModel, it) }
    }
}
