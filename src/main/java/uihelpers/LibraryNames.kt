package uihelpers

// Names app/util5/ReactUtils.kt uses for the app's debounced click (ui/modifier/ComposedClickable.kt)
// and Compose's packed Offset.

import androidx.compose.ui.Modifier
import ui.modifier.debounceClickable

fun Modifier.intervalClickable(onClick: () -> Unit): Modifier = debounceClickable(onClick = onClick)

/** Offset(x, y)'s packed value: x's float bits high, y's low. */
fun packedOffset(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
