package geometry

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

// Compose UI geometry library API (androidx.compose.ui.geometry, packed Offset/Size longs) under the names the app's files use.

typealias Offset = androidx.compose.ui.geometry.Offset
typealias Size2 = androidx.compose.ui.geometry.Size
typealias Rect = androidx.compose.ui.geometry.Rect

/** Offset.x / Offset.y of a packed Offset value. */
object OffsetMath {
    @JvmStatic fun x(packedOffset: Long): Float = unpackFloat1(packedOffset)
    @JvmStatic fun y(packedOffset: Long): Float = unpackFloat2(packedOffset)
}

/** Size.width / Size.height of a packed Size value. */
object SizeMath {
    @JvmStatic fun width(packedSize: Long): Float = unpackFloat1(packedSize)
    @JvmStatic fun height(packedSize: Long): Float = unpackFloat2(packedSize)
}

fun offsetX(packedOffset: Long): Float = unpackFloat1(packedOffset)
fun offsetY(packedOffset: Long): Float = unpackFloat2(packedOffset)
fun sizeWidth(packedSize: Long): Float = unpackFloat1(packedSize)
fun sizeHeight(packedSize: Long): Float = unpackFloat2(packedSize)

/** Offset.x/y and Size.width/height of packed values, called on the type names. */
fun androidx.compose.ui.geometry.Offset.Companion.x(packedOffset: Long): Float = OffsetMath.x(packedOffset)
fun androidx.compose.ui.geometry.Offset.Companion.y(packedOffset: Long): Float = OffsetMath.y(packedOffset)
fun androidx.compose.ui.geometry.Size.Companion.width(packedSize: Long): Float = SizeMath.width(packedSize)
fun androidx.compose.ui.geometry.Size.Companion.height(packedSize: Long): Float = SizeMath.height(packedSize)

/** A view's place in its root: left and top in the root's coordinates, and its size (pixels). */
data class ViewBounds(val left: Int, val top: Int, val width: Int, val height: Int)

/** Whether the width or the height is NaN. */
fun androidx.compose.ui.geometry.Size.isNaN(): Boolean = width.isNaN() || height.isNaN()
