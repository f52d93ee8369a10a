/*
 * Gives Compose pointer-input types short aliases and passes a lowered gesture block to
 * Modifier.pointerInput, which restarts the block whenever key1 changes.
 */
package o1

// Compose UI pointer-input library API under the renamed names the app's files use.

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

typealias H_2 = androidx.compose.ui.input.pointer.PointerInputScope
typealias F_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias j = androidx.compose.ui.input.pointer.PointerEventPass
typealias v_2 = androidx.compose.ui.input.pointer.PointerInputChange

object B_2 {
    /**
     * The untyped block is cast unchecked to a suspend PointerInputScope receiver lambda, so
     * callers must pass that shape.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, key1: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key1, block as suspend PointerInputScope.() -> Unit)
}
