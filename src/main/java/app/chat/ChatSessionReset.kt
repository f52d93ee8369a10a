package app.chat

import app.AppServices
import app.util5.ReactUtils

suspend fun ChatPageViewModel.ChatSessionReset() {
    // Emits a null event, then refreshes network state as the self-chat exit does.
    repository.emitEvent(null)
    ReactUtils.refreshNetworkState(resourceProvider = AppServices.resourceProvider)
}

/** The reset as the coroutine app/auth/flow/DispatchFunction kind 12 launches (its completion is unused). */
fun ChatSessionReset(viewModel: ChatPageViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.ChatSessionReset() }
