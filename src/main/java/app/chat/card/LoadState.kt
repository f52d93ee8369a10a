package app.chat.card

/** Where a chat card's message stands: sending, sent (loaded) or failed to send. */
sealed class LoadState {
    data object Loading : LoadState()
    data object Loaded : LoadState()
    data object Failed : LoadState()
}

// The same states under the names other chat files use (app/chat/ui/ComposeUtils.messageLoadState).
typealias MessageLoadingState = LoadState
typealias MessageLoadedMarker = LoadState.Loaded
