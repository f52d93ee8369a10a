@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q1

// These are the Compose UI unit library's API under the names the app's files use.

typealias b_2 = androidx.compose.ui.unit.Density
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
typealias e_2 = androidx.compose.ui.unit.Dp

/** androidx.compose.ui.unit.Constraints, called statically on its packed Long value. */
object a_2 {
    @JvmStatic fun h(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth
    @JvmStatic fun j(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minWidth
    @JvmStatic fun g(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
    @JvmStatic fun i(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minHeight
    @JvmStatic fun d(constraints: Long): Boolean = androidx.compose.ui.unit.Constraints(constraints).hasBoundedWidth
}

/** androidx.compose.ui.unit.IntOffset, called statically on its packed Long value. */
object h_2 {
    @JvmStatic fun d(a: Long, b: Long): Long =
        (androidx.compose.ui.unit.IntOffset(a) + androidx.compose.ui.unit.IntOffset(b)).packedValue
}

/** The Density with a font scale converter (androidx.compose.ui.unit.DensityWithConverter, private to its file). */
typealias d_2 = androidx.compose.ui.unit.Density

/** DensityWithConverter(density, fontScale, converter). */
fun d_2(density: Float, fontScale: Float, converter: androidx.compose.ui.unit.fontscaling.FontScaleConverter): d_2 =
    Class.forName("androidx.compose.ui.unit.DensityWithConverter")
        .getDeclaredConstructor(Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, androidx.compose.ui.unit.fontscaling.FontScaleConverter::class.java)
        .apply { isAccessible = true }.newInstance(density, fontScale, converter) as d_2

/** LinearFontScaleConverter(fontScale). */
fun l_2(fontScale: Float): androidx.compose.ui.unit.fontscaling.FontScaleConverter =
    Class.forName("androidx.compose.ui.unit.LinearFontScaleConverter")
        .getDeclaredConstructor(Float::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(fontScale) as androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Size, boxed: [a] the packed value (width high, height low); the companion's [a] compares two packed sizes. */
class j(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun a(a: Long, b: Long): Boolean = a == b
    }
}
