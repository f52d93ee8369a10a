/*
 * Draws a chat text input with a placeholder inside a row. The input is rendered by
 * SearchFieldContent under a local style. Focus is tracked in remembered state that the inner
 * field's focus callback updates before it forwards the event to the caller. That state, together
 * with the caller-owned text value, decides whether the grey placeholder Text appears.
 */
package app.ui.compose2

import D1.TextStyle
import F0.Text
import J0.CompositionLocalProvider
import J0.getValue
import J0.mutableStateOf
import J0.remember
import J0.setValue
import J1.TextFieldValue
import V0.Alignment
import V0.Modifier
import Z5.sp
import a1.FocusRequester
import a1.FocusState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import c1.Color
import sl.stringResource
import y0.ChatInputStyle
import y0.LocalStyle
import com.ok.intl.R

/**
 * Background is opaque near-black; the divider uses the same colour at 40% alpha.
 */
val defaultStyle = ChatInputStyle(
    composerBackgroundColor = Color(0xFF111111),
    composerDividerColor = Color(0xFF111111).copy(alpha = 0.4f),
)

@Composable
fun RowScope.ChatInputField(
    inputFieldFocusRequester: FocusRequester,
    textFieldValue: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    maxLines: Int,
    onMessageSent: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts false, so on first composition an empty field shows the placeholder until focus
    // arrives.
    var isFocused by remember { mutableStateOf(false) }

    // Apply default style
    CompositionLocalProvider(LocalStyle provides defaultStyle) {
        // Extends the caller's modifier; height is clamped between 20 and 100 dp.
        val textFieldModifier = modifier
            .heightIn(min = 20.dp, max = 100.dp)
            .padding(start = 2.dp, end = 0.dp, top = 0.dp, bottom = 8.dp) // Apply custom padding

        // Local focus state is updated before the caller's onFocusChanged runs, and isFocused is
        // passed down as well.
        SearchFieldContent(
            textFieldModifier = textFieldModifier,
            inputFieldFocusRequester = inputFieldFocusRequester,
            onFocusChanged = { focusState ->
                isFocused = focusState.isFocused
                onFocusChanged(focusState)
            },
            maxLines = maxLines,
            textFieldValue = textFieldValue,
            onMessageSent = onMessageSent,
            onTextChanged = onTextChanged,
            isFocused = isFocused,
        )
    }

    // Placeholder shown while the field is empty and not focused
    if (textFieldValue.annotatedString.text.isEmpty() && !isFocused) {
        val textStyle = TextStyle(
            color = Color(0xFF666666),
            fontSize = 16.sp
        )

        // As a row sibling this is laid out after the field and centred vertically, not drawn on
        // top of it.
        Text(
            text = stringResource(R.string.message_input_placeholder),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 10.dp),
            style = textStyle
        )
    }
}
