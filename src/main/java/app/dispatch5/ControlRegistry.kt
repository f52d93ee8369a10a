package app.dispatch5

import android.view.MotionEvent

/** A swipe row's control (swipe.SwipeController): closes the row. */
interface TouchControl {
    /** Closes the row when another row is touched. */
    fun cancel()

    /** Closes the row before its action runs. */
    fun dismiss()
}

/**
 * The swipe rows of one list, written from TalkListComposables' calls: a row is known while it is
 * composed, and a touch on one row closes every other open row.
 */
class ControlRegistry {
    val controls = mutableListOf<TouchControl>()

    fun register(control: TouchControl) {
        if (!controls.contains(control)) controls.add(control)
    }

    fun unregister(control: TouchControl) {
        controls.remove(control)
    }

    /** Closes the other rows on a press or move; never consumes the event. */
    fun onTouch(control: TouchControl, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            controls.filter { it !== control }.forEach { it.cancel() }
        }
        return false
    }
}
