package J1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Compose UI text input library API (androidx.compose.ui.text.input) under the renamed names the app's files use.

typealias E_2 = androidx.compose.ui.text.input.TextFieldValue
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
typealias o_2 = androidx.compose.ui.text.input.ImeOptions

/** TextFieldValue(text, selection) through its `$default` bridge (bit 1 = text, bit 2 = selection, bit 4 = composition). */
fun E_2(text: String?, selection: Long, mask: Int): TextFieldValue =
    TextFieldValue(if (mask and 1 != 0) "" else text!!, if (mask and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()))

/** TextFieldValue.annotatedString */
val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
/** AnnotatedString.text */
val androidx.compose.ui.text.AnnotatedString.X: String get() = text

/** ImeAction(value) (its constructor is internal): the action with that code. */
fun n_2(code: Int): androidx.compose.ui.text.input.ImeAction =
    androidx.compose.ui.text.input.ImeAction.run { listOf(None, Default, Go, Search, Send, Previous, Next, Done) }
        .first { it.hashCode() == code }
