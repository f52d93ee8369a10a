/*
 * Performs one of three updates, chosen by mode, on the target using two integers. Mode 0 pushes
 * new values into an UpdateCityContinuation and refreshes it only when something changed. Mode 1
 * sets the margins of a view found in the current activity's window. Any other mode, which the
 * three-argument constructor fixes at 2, sets an AnimatedView's range in ascending order and keeps
 * its spring velocity in step with that order. It then resets the view's progress to 0 if it is
 * attached to a window.
 */
package app.tasks2

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.layout.LayoutParamsHolder
import app.ui.animated.AnimatedView
import app.ui.util.AttachListener
import app.ui.util.ViewTags
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.ref.WeakReference

class ViewUpdateTask : Runnable {
    // Selects which kind of target run() updates
    val mode: Int
    val primary: Int
    val secondary: Int
    val target: Any

    override fun run() {
        when(mode) {
            0 -> {
                val updater = target as UpdateCityContinuation
                // Both fields are checked before refreshing, so one refresh covers a change to
                // either. For example, a change to only sortOrder still triggers exactly one
                // refresh.
                var forceUpdate: Boolean = false
                if (updater.cityId != primary) {
                    updater.cityId = primary
                    forceUpdate = true
                }
                if (updater.sortOrder != secondary) {
                    updater.sortOrder = secondary
                    forceUpdate = true
                }
                if (forceUpdate) {
                    updater.refresh()
                }
            }

            1 -> {
                val holder = target as LayoutParamsHolder
                // This matches the parent in both dimensions. When topOnly is set, the top margin
                // stays 0 and primary is ignored.
                val params = FrameLayout.LayoutParams(-1, -1)
                if (holder.topOnly) {
                    params.setMargins(0, 0, 0, secondary)
                } else {
                    params.setMargins(0, primary, 0, secondary)
                }
                val reactContext = (holder.context as WeakReference<*>).get() as ReactApplicationContext
                val currentActivity = reactContext.currentActivity
                if (currentActivity == null) {
                    Log.e("Reanimated", "Unable to get reference to react activity")
                } else {
                    currentActivity.window.decorView.findViewById<View>(2131361858).setLayoutParams(
                        params
                    )
                }
            }

            else -> {
                val controller = target as AnimatedView
                // A -1 in either argument leaves the range and velocity untouched. Otherwise the
                // smaller value becomes the start, so 80 and 20 give a range of 20 to 80. The
                // velocity is negated when the sign of speed disagrees with the order of the
                // arguments.
                if (primary != -1 && secondary != -1) {
                    val animationController = controller.controller
                    if (primary > secondary) {
                        animationController.setRange(secondary, primary)
                        if (controller.speed > 0.0f) {
                            val spring = animationController.spring
                            spring.velocity = -spring.velocity
                        }
                    } else {
                        animationController.setRange(primary, secondary)
                        if (controller.speed < 0.0f) {
                            val spring = animationController.spring
                            spring.velocity = -spring.velocity
                        }
                    }
                }
                val viewMap = ViewTags.viewMap
                // Progress is reset only while the view is attached. Otherwise an
                // AttachListener(1) is added to the view instead.
                if (controller.isAttachedToWindow ) {
                    controller.setProgress(0.0f)
                    controller.finishUpdate()
                } else {
                    controller.addOnAttachStateChangeListener(AttachListener(1))
                }
            }
        }
    }

    constructor(primary: Int, secondary: Int, target: AnimatedView) {
        this.mode = 2
        this.primary = primary
        this.secondary = secondary
        this.target = target
    }

    constructor(target: Any, primary: Int, secondary: Int, mode: Int) {
        this.mode = mode
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }
}
