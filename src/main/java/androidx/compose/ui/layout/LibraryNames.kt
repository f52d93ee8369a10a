@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

object a_2 {
    /** Modifier.onGloballyPositioned(onLayout). */
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier, onLayout: Function1<*, *>): androidx.compose.ui.Modifier =
        modifier.onGloballyPositioned(onLayout as (LayoutCoordinates) -> Unit)
}
