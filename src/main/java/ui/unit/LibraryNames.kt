@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.unit

// Compose unit library API (androidx.compose.ui.unit) under the renamed names the app's files use.

typealias Density = androidx.compose.ui.unit.Density
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

/** Dp's static helpers as Java calls them on the unboxed float: equals-impl0 and toString-impl. */
object Dp {
    @JvmStatic fun equal(a: Float, b: Float): Boolean = androidx.compose.ui.unit.Dp(a) == androidx.compose.ui.unit.Dp(b)
    @JvmStatic fun format(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}

/** IntOffset from its packed value (the value class's constructor). */
fun OffsetValue(packed: Long): androidx.compose.ui.unit.IntOffset = androidx.compose.ui.unit.IntOffset(packed)

/** Density.toPx(Dp): a dp value in pixels. */
fun androidx.compose.ui.unit.Density.P(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()

/** Density.toDp(Float): a pixel value in dp. */
fun androidx.compose.ui.unit.Density.I(px: Float): Float = px.toDp().value

/** IntSize's packed value (width in the high 32 bits), as Java reads the boxed IntSize (app/home/IntCallbackAdapter kind 0). */
fun packedValue(size: Any?): Long = (size as androidx.compose.ui.unit.IntSize).packedValue

/** A boxed IntSize as the hub app/dispatch5/LambdaDispatcher (kind 0) reads it: its packed value. */
typealias PackedSize = androidx.compose.ui.unit.IntSize