package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The text field as ChatInputField calls it, by these names: the first commit's lowered body
 * [SearchFieldContent] (its arguments in the same order; the focus it sees kept in its own state).
 */
@Composable
fun SearchFieldContent(
    textFieldModifier: Modifier, inputFieldFocusRequester: FocusRequester, onFocusChanged: (FocusState) -> Unit, maxLines: Int,
    textFieldValue: TextFieldValue, onMessageSent: (String) -> Unit, onTextChanged: (TextFieldValue) -> Unit, isFocused: Boolean,
) {
    val focusState = remember { mutableStateOf(isFocused) }
    SearchFieldContent(textFieldModifier, inputFieldFocusRequester, onFocusChanged, maxLines, textFieldValue, onMessageSent, onTextChanged, focusState)
        .invoke(currentComposer, 0)
}
