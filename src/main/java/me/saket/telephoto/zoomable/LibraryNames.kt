/*
 * Turns a zoom state into modifier layers: optional clipping, a pinch-and-pan detector that feeds
 * the state, a tap detector for tap, long press and double tap, and a graphics layer that draws
 * the content at the state's zoom and offset.
 */
package me.saket.telephoto.zoomable

// Telephoto's Modifier.zoomable (me.saket.telephoto:zoomable, not served here): pinch to zoom and pan,
// taps, long presses and double taps, drawn through the zoom state (zoomable/LibraryNames.kt).

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import zoomable.DoubleClickListener
import zoomable.RealZoomableState
import zoomable.ZoomableState

fun Modifier.zoomable(
    state: ZoomableState,
    enabled: Boolean,
    onClick: ((Offset) -> Unit)?,
    onLongClick: ((Offset) -> Unit)?,
    clipToBounds: Boolean,
    onDoubleClick: DoubleClickListener,
): Modifier {
    // Any ZoomableState that is not a RealZoomableState makes this cast throw ClassCastException.
    val real = state as RealZoomableState
    return (if (clipToBounds) clipToBounds() else this)
        .pointerInput(real, enabled) {
            // When disabled, the block ends without listening, so pinch and pan are ignored; the
            // enabled key restarts it when that changes.
            if (enabled) detectTransformGestures { _, pan, zoom, _ -> real.zoomBy(zoom, pan) }
        }
        .pointerInput(real, enabled, onClick, onLongClick) {
            // Only double tap depends on enabled; tap and long press still fire while disabled.
            detectTapGestures(
                onDoubleTap = if (enabled) { centroid -> onDoubleClick.onDoubleClick(real, centroid) } else null,
                onLongPress = onLongClick,
                onTap = onClick,
            )
        }
        .graphicsLayer {
            scaleX = real.zoom
            scaleY = real.zoom
            translationX = real.offset.x
            translationY = real.offset.y
        }
}
