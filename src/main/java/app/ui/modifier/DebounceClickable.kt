package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Like clickable, but a click within [intervalMs] of the last one taken is ignored. */
fun Modifier.debounceClickable(intervalMs: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val last = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        if (now - last.longValue >= intervalMs) {
            last.longValue = now
            onClick()
        }
    }
}
