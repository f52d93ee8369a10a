package b1

// Compose UI geometry library API (androidx.compose.ui.geometry) under the renamed names the app's files use.

typealias c_2 = androidx.compose.ui.geometry.Rect
typealias d_2 = androidx.compose.ui.geometry.RoundRect

/** androidx.compose.ui.geometry.CornerRadius, called statically: b = x, c = y. */
object a_2 {
    @JvmStatic fun b(radius: androidx.compose.ui.geometry.CornerRadius): Float = radius.x
    @JvmStatic fun c(radius: androidx.compose.ui.geometry.CornerRadius): Float = radius.y
}

/** RoundRect's corner radii under their renamed field names: e top left, f top right, g bottom right, h bottom left. */
val d_2.e: androidx.compose.ui.geometry.CornerRadius get() = topLeftCornerRadius
val d_2.f: androidx.compose.ui.geometry.CornerRadius get() = topRightCornerRadius
val d_2.g: androidx.compose.ui.geometry.CornerRadius get() = bottomRightCornerRadius
val d_2.h: androidx.compose.ui.geometry.CornerRadius get() = bottomLeftCornerRadius

/** Offset, boxed: [a] the packed value (x high, y low); [f] the x of a packed offset. */
class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun f(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    }
}

/** androidx.compose.ui.geometry.Size, called statically: c = minDimension. */
object e_2 {
    @JvmStatic fun c(size: androidx.compose.ui.geometry.Size): Float = size.minDimension
}
