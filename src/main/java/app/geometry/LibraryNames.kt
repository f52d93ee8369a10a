@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.geometry
// Library API (Compose ui geometry) under the names the app's files use.

typealias LayoutSize = androidx.compose.ui.geometry.Size

/** Offset from its packed value (the value class's constructor). */
fun Offset(packedValue: Long): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(packedValue)

object PackedOffset {
    /** Offset(packed).x */
    @JvmStatic
    fun xOf(packedOffset: Long): Float = androidx.compose.ui.geometry.Offset(packedOffset).x
}
