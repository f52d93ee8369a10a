package app.chat

import app.AppServices

suspend fun ChatPageViewModel.ChatSessionReset() {
    // Emits a null event, then leaves the page as the self-chat exit does.
    repository.emitEvent(null)
    AppServices.router.submit()
}

/** The reset as the coroutine app/auth/flow/DispatchFunction kind 12 launches (its completion is unused). */
fun ChatSessionReset(viewModel: ChatPageViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.ChatSessionReset() }
