/*
 * Registers a TouchControl in a shared ControlRegistry while an effect is active, and cancels all
 * other registered controls when a touch goes down or moves. caseIndex selects which of the two
 * roles invoke plays.
 */
package app.talk.compose

import android.view.MotionEvent
import app.dispatch5.ControlRegistry
import app.dispatch5.TouchControl
import app.map2.CleanupHandler
import runtime.DisposableEffectScope

class TouchControlHandler(
    val registry: ControlRegistry,
    val control: TouchControl,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            // Registers the control and returns the handler that removes it again
            0 -> {
                obj as DisposableEffectScope
                val controls = registry.controls
                // The contains check keeps the control from being listed twice when the effect
                // runs again.
                if (!controls.contains(control)) {
                    controls.add(control)
                }
                return CleanupHandler(3, registry, control)
            }
            else -> {
                val motionEvent = obj as MotionEvent
                val action = motionEvent.action
                // On ACTION_DOWN or ACTION_MOVE every other control is cancelled
                if (action == 0 || action == 2) {
                    // The control that owns this handler is skipped, so only the others are
                    // cancelled.
                    for (touchControl in registry.controls) {
                        if (touchControl != control) {
                            touchControl.cancel()
                        }
                    }
                }
                // Returns false whatever the action.
                return false
            }
        }
    }
}
