package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toComposeRect

// Compose UI graphics library API (androidx.compose.ui.graphics) under the readable names the app's files use.
// Colors are passed as their raw packed Long (Color.value), as in the lowered calls.

typealias Shape = androidx.compose.ui.graphics.Shape
typealias Canvas = androidx.compose.ui.graphics.Canvas
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

/** SolidColor(color) from a packed color. */
fun SolidColor(color: Long): androidx.compose.ui.graphics.SolidColor =
    androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

/** ColorKt.Color(0xAARRGGBB) and RectangleShape. */
object Color2 {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromLong(argb: Long): Long = Color(argb).value.toLong()
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmField val RECTANGLE: androidx.compose.ui.graphics.Shape = RectangleShape
}

/** ColorKt.Color(0xAARRGGBB), Color.copy(alpha), Color.White/Black and RectangleShape. */
object Colors {
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val RECT_SHAPE: androidx.compose.ui.graphics.Shape = RectangleShape
}

/** ColorKt.Color(0xAARRGGBB) and RectangleShape. */
object ColorFactory {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = RectangleShape
}

/** ColorKt.Color(0xAARRGGBB) and RectangleShape. */
object ColorKit {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmField val RECTANGLE: androidx.compose.ui.graphics.Shape = RectangleShape
}

/** ColorKt.Color(0xAARRGGBB) and RectangleShape. */
object Graphics {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = RectangleShape
}

/** Color.Transparent, Color.Unspecified, Color.alpha and Color.copy(alpha) on packed colors. */
object ColorUtils {
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
    @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
    @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** RectF.toComposeRect(). */
object RectConverter {
    @JvmStatic fun toRect(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect = rect.toComposeRect()
}

/** Color.Black/Transparent/Gray/White as packed colors. */
object Color3 {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val GRAY: Long = Color.Gray.value.toLong()
    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    /** The dialog's surface and its end button's fill (ok/feature/lambda/ScreenContent's last kind: the primary buttons' brand colour). */
    @JvmField val surface: Long = Color.White.value.toLong()
    @JvmField val accent: Long = Color(0xFF111111).value.toLong()
    /** The test pop-up's dark panel under its white text (ok/feature/lambda/PopDialogContent's last kind). */
    @JvmField val overlay: Long = Color(0xCC000000).value.toLong()
}

/** The site switch dialog's colours (app/region/SiteSwitchLambda): the close icon's tint and the sheet. */
object Palette {
    @JvmField val iconTint: Long = Color.DarkGray.value.toLong()
    @JvmField val sheetColor: Long = Color.White.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val gray: Long = Color.Gray.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
}
