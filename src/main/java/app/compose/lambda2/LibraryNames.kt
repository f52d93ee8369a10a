@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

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

/** A lazy grid builder's interval list (TrackableLazyListEffect kind 0 adds its items to it): n0's GridIntervals. */
val n0.h_2.c get() = n0.GridIntervals(this)
