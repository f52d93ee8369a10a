package emoji

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/** The chat input's emoji panel (app.emoji.EmojiPicker) under the name the input selector uses. */
@Composable
fun TextSelector(focusRequester: FocusRequester, onTextAdded: (String) -> Unit) = app.emoji.EmojiPicker(onTextAdded, focusRequester)
