package zoomableparts

// Telephoto's zoomable image parts (not served here) under the names the app's files use.

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize

/** Whether the zoomable image's box holds the focus (keys then go to the image). */
class KeyEventForwarder {
    var hasFocus by mutableStateOf(false)
}

/** The placeholder's size ([size], as scaled) and its laid-out [bounds]. */
class PlaceholderBounds(val size: Size) {
    var bounds by mutableStateOf(IntSize.Zero)

    fun update(laidOut: IntSize) {
        bounds = laidOut
    }
}

/** [painter] drawn at [scaledSize]. */
class ScaledPainter(val painter: Painter, val scaledSize: Size) : Painter() {
    override val intrinsicSize: Size get() = scaledSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
