@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package offsets

// Compose UI unit library API (IntOffset packing) under the names the app's files use.

object IntOffsets {
    @JvmStatic
    fun pack(x: Int, y: Int): Long = androidx.compose.ui.unit.IntOffset(x, y).packedValue
}
