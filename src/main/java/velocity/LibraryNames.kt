package velocity

// Compose pointer-input velocity library API (androidx.compose.ui.input.pointer.util) under the renamed names the app's files use.

import androidx.compose.ui.input.pointer.util.addPointerInputChange

typealias DragState = androidx.compose.ui.input.pointer.util.VelocityTracker

object DragUtils {
    @JvmStatic fun addChange(tracker: androidx.compose.ui.input.pointer.util.VelocityTracker, change: androidx.compose.ui.input.pointer.PointerInputChange) =
        tracker.addPointerInputChange(change)
}

/** The anchored-drag velocity threshold: 125 dp a second, in pixels. */
class VelocityThreshold(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Float {
    override fun invoke(): Float = 125f * android.content.res.Resources.getSystem().displayMetrics.density
}
