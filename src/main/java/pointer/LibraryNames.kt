@file:Suppress("UNCHECKED_CAST")

package pointer

// These are the Compose UI library's pointer input API under the names the app's files use.

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

typealias TimedHandle = androidx.compose.ui.input.pointer.PointerInputChange

object PointerInputModifiers {
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
