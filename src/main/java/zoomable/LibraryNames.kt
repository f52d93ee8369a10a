package zoomable

// Telephoto's zoomable image internals (me.saket.telephoto:zoomable-image, not served here) under the
// names the hub app/chat/util/ChatUtils.kt uses: the zoom state, its limits, where the content sits,
// and the image's delegates.

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Heard on a double click at [centroid]. */
fun interface DoubleClickListener {
    fun onDoubleClick(state: ZoomableState, centroid: Offset)
}

/** How far the content may be zoomed ([overzoom]: whether a gesture may pass the limits before settling; not kept here). */
class ZoomLimits(val maxZoomFactor: Float, val overzoom: Boolean)

/** Whether hardware keys and the mouse wheel zoom and pan. */
class KeyboardShortcuts(val enabled: Boolean) {
    companion object {
        val Default = KeyboardShortcuts(true)
    }
}

/** Where the zoomed content sits in its layout. */
sealed interface ContentLocation
object EmptyContentLocation : ContentLocation
object UnspecifiedContentLocation : ContentLocation
data class SizedContentLocation(val size: Size, val scale: ContentScale, val alignment: Alignment) : ContentLocation

/** The content's size, zoom and pan now. */
data class ContentTransformation(val contentSize: Size, val scale: Float, val offset: Offset)

/** A zoom state, as Modifier.zoomable reads it. */
interface ZoomableState

/** The zoom state: [zoom] and [offset] follow the gestures within [limits]. */
class RealZoomableState(val limits: ZoomLimits, val shortcuts: KeyboardShortcuts) : ZoomableState {
    var contentAlignment: Alignment by mutableStateOf(Alignment.Center)
    var contentScale: ContentScale by mutableStateOf(ContentScale.Fit)
    var contentLocation: ContentLocation by mutableStateOf(UnspecifiedContentLocation)
    var zoom by mutableFloatStateOf(1f)
    var offset by mutableStateOf(Offset.Zero)

    fun contentTransformation() =
        ContentTransformation((contentLocation as? SizedContentLocation)?.size ?: Size.Unspecified, zoom, offset)

    /** Zooms by [factor] and pans by [pan]; back at 1x the pan resets. */
    fun zoomBy(factor: Float, pan: Offset) {
        zoom = (zoom * factor).coerceIn(1f, limits.maxZoomFactor)
        offset = if (zoom == 1f) Offset.Zero else offset + pan
    }
}

/** A zoomable image's state: its zoom state and what is shown. */
class ZoomableImageState(val zoomableState: ZoomableState) {
    var isImageDisplayed by mutableStateOf(false)
    var isPlaceholderDisplayed by mutableStateOf(false)
    var subSamplingState: subsamplingstate.SubSamplingImageState? by mutableStateOf(null)
}

/** What draws a resolved image. */
sealed interface ImageDelegate

/** The image as one [painter] (null while none). */
class PainterDelegate(val painter: Painter?) : ImageDelegate

/** The image decoded from [source] region by region. */
class SubSamplingDelegate(val source: android.net.Uri, val options: android.graphics.BitmapFactory.Options?) : ImageDelegate

/** A painter that draws nothing. */
object EmptyPainter : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified
    override fun DrawScope.onDraw() {}
}
