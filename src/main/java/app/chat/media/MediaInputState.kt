package app.chat.media

import app.dispatch10.FocusIdle
import app.dispatch10.FocusState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat input's focus request (app/dispatch10/FocusState): app/dispatch10/ActionDispatcher kind 0
 * requests focus while it is pending or requested; a touch outside (app/dispatch9/LambdaDispatcher
 * kind 14) clears a requested focus or sets it back to idle.
 */
class MediaInputState(val focusState: MutableStateFlow<FocusState> = MutableStateFlow(FocusIdle))
