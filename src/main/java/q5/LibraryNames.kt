package q5

// Coil 3 library API (coil3.util drawable sizes) under the renamed names the app's files use.

object q_2 {
    /** coil3's Drawable.height: a bitmap drawable's bitmap height, else its intrinsic height. */
    @JvmStatic fun a(drawable: android.graphics.drawable.Drawable): Int =
        (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
    /** coil3's Drawable.width: a bitmap drawable's bitmap width, else its intrinsic width. */
    @JvmStatic fun b(drawable: android.graphics.drawable.Drawable): Int =
        (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
}
