package p1

// Compose UI pointer velocity-tracking library API under the renamed names the app's files use.

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

typealias c_2 = androidx.compose.ui.input.pointer.util.VelocityTracker

object d_2 {
    @JvmStatic
    fun a(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
