package app.modifiers
// The app's debounced click under the name AppUtil.ImageButton uses.

import androidx.compose.ui.Modifier
import ui.modifier.debounceClickable

fun Modifier.clickableWithInterval(onClick: () -> Unit): Modifier = debounceClickable(onClick = onClick)
