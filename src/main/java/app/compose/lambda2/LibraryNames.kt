package app.compose.lambda2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Library members under the names this package's files call them by.

/** MutableState's value setter, called by name. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** TextLayoutResult.hasVisualOverflow (which of its members the cleaned name stands for is guessed). */
internal fun TextLayoutResult.d(): Boolean = hasVisualOverflow
