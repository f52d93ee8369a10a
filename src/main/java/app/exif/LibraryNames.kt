package app.exif

// AndroidX ExifInterface library API under the renamed names the app's files use.

typealias ExifReader = androidx.exifinterface.media.ExifInterface

/** Compose foundation's Image(painter, …) lowered, under the name map/location/NavigationIconLambda uses: [G.o_2.c]. */
object AppUtils {
    @JvmStatic
    fun PainterImage(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = G.o_2.c(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
