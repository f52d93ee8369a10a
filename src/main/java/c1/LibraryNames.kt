package c1

// Compose UI graphics library API (androidx.compose.ui.graphics) under the renamed names the app's files use.

typealias Color = androidx.compose.ui.graphics.Color

/** ColorKt `Color(Long)` (0xAARRGGBB), as the app's Kotlin files call it through `import c1.Color`. */
fun Color(color: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(color)

/** Colors are passed as their raw packed Long, as in the lowered calls. */
object O_2 {
    /** RectangleShapeKt.RectangleShape. */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** ColorKt.Color(0xAARRGGBB), returned as the packed Long. */
    @JvmStatic fun d(color: Long): Long = androidx.compose.ui.graphics.Color(color).value.toLong()

    /** ColorKt.Color(red, green, blue, alpha, colorSpace), returned as the packed Long. */
    @JvmStatic fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** CompositingStrategy equality on packed Ints (CompositingStrategy.equals-impl0). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun r(a: Int, b: Int): Boolean =
        androidx.compose.ui.graphics.CompositingStrategy(a) == androidx.compose.ui.graphics.CompositingStrategy(b)
}

/**
 * Color (the class's statics, as most callers use it). Constants are raw packed Longs as in lowered calls:
 * b = Color.Black, e = Color.White, h = Color.Transparent (Color.Companion fields in declaration order).
 * `w_2(bits)` boxes a packed Long into a Color.
 */
object w_2 {
    @JvmField val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
    @JvmField val e: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
    @JvmField val h: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()

    /** Color.copy(alpha = alpha) on a packed color. */
    @JvmStatic fun b(color: Long, alpha: Float): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.convert(colorSpace) on a packed color, returned packed. */
    @JvmStatic fun a(color: Long, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).convert(colorSpace).value.toLong()

    /** Color.colorSpace of a packed color. */
    @JvmStatic fun f(color: Long): androidx.compose.ui.graphics.colorspace.ColorSpace =
        androidx.compose.ui.graphics.Color(color.toULong()).colorSpace

    operator fun invoke(color: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(color.toULong())
    /** An already boxed Color (colorResource's result) as is. */
    operator fun invoke(color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color = color
    /** Color.Gray (between Black and White in the fields' order), boxed: its one caller, HelpScreenItem kind 2, passes it to Text. */
    val d: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color.Gray
}

/** SolidColor(color) from a packed color. */
fun W_2(color: Long): androidx.compose.ui.graphics.SolidColor =
    androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))

typealias T_2 = androidx.compose.ui.graphics.Shadow
