@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

// Compose ui layout library API under the renamed names the app's files use.

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object a_2 {
    /** Modifier.onSizeChanged(onSizeChanged). */
    @JvmStatic
    fun e(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier =
        modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)
    /** Modifier.onGloballyPositioned(onLayout). */
    @JvmStatic fun d(modifier: Modifier, onLayout: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onLayout as (LayoutCoordinates) -> Unit)
}
