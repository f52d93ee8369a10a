@file:Suppress("unused")

package R1

// These are the Compose UI unit library's API (font scaling) under the names the app's files use.

object b_2 {
    @JvmStatic fun a(fontScale: Float): androidx.compose.ui.unit.fontscaling.FontScaleConverter? =
        androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory.forScale(fontScale)
}
