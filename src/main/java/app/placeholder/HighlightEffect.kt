package app.placeholder

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/** A placeholder's moving highlight: its brush at a progress, and the progress where it is most opaque. */
interface HighlightEffect {
    fun brush(size: Size, progress: Float): Brush

    val peakProgress: Float
}
