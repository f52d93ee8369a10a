package app.chat

import app.AppServices

suspend fun ChatPageViewModel.ChatSessionReset() {
    // Emits a null event, then leaves the page as the self-chat exit does.
    repository.emitEvent(null)
    AppServices.router.submit()
}
