package inputselector

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/** Which panel the chat input shows under its text field. */
sealed class InputSelectorState {
    object None : InputSelectorState()
    object TextInput : InputSelectorState()
    object MenuPanel : InputSelectorState()
    class CustomPanel(val content: @Composable () -> Unit) : InputSelectorState()
}

/** A panel that takes input takes the focus when shown. */
fun syncFocus(state: InputSelectorState, focusRequester: FocusRequester) {
    if (state != InputSelectorState.None) runCatching { focusRequester.requestFocus() }
}
