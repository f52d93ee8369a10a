package H

// The app's debounced click (ui/modifier/ComposedClickable.kt) under the renamed name the lowered files call.

import androidx.compose.ui.Modifier
import ui.modifier.debounceClickable

object e_2 {
    /** Modifier.debounceClickable(intervalMs, onClick) as its $default (mask bit 0: the interval defaulted). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(modifier: Modifier, intervalMs: Long, onClick: Function0<*>, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.debounceClickable(onClick = onClick as () -> Unit)
        else modifier.debounceClickable(intervalMs, onClick as () -> Unit)
}
