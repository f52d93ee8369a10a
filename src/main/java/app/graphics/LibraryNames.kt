package app.graphics
// Library API (Compose ui graphics) under the names the app's files use.

import androidx.compose.ui.graphics.Color

object Color2 {
    @JvmStatic
    fun fromArgb(color: Long): Color = Color(color)
}

object Color3 {
    @JvmStatic val white: Color get() = Color.White
}

object ColorMath {
    @JvmStatic
    fun color(color: Long): Color = Color(color)
}

/** Takes a point as its two coordinates (HashHelper.setFraction). */
fun interface PointReceiver {
    fun accept(x: Float, y: Float)
}
