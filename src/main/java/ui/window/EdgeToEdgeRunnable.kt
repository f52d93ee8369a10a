/*
 * A guarded runnable that turns inset handling on or off for an activity's decor view. The
 * constructor used fixes the mode. The context constructor gives mode 0, which sets or clears an
 * InsetsListener on the decor view. The exception-handler constructor gives mode 1, which attaches
 * WindowInsetsHandler and adds or removes the shared default callback. Either way it then requests
 * insets again so the new handling takes effect.
 */
package ui.window

import android.app.Activity
import android.view.View
import app.dispatch8.WindowInsetsHandler
import app.dispatch8.InsetsCallbacks
import app.ui.util.InsetsDispatcher
import app.ui.util.ViewTags
import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.ReactApplicationContext
import insets.InsetsListener

class EdgeToEdgeRunnable : GuardedRunnable {
    val activity: Activity
    val enabled: Boolean
    val mode: Int

    constructor(context: ReactApplicationContext, activity: Activity, enabled: Boolean) : super(context) {
        mode = 0
        this.activity = activity
        this.enabled = enabled
    }

    constructor(activity: Activity, enabled: Boolean, handler: JSExceptionHandler) : super(handler) {
        mode = 1
        this.activity = activity
        this.enabled = enabled
    }

    override fun runGuarded() {
        when (mode) {
            0 -> run {
                val decor: View = activity.window.decorView
                if (enabled) {
                    decor.setOnApplyWindowInsetsListener(InsetsListener(1))
                } else {
                    decor.setOnApplyWindowInsetsListener(null)
                }
                val tag = ViewTags.tagMap
                InsetsDispatcher.requestApplyInsets(decor)
            }
            else -> run {
                val decor: View = activity.window.decorView
                val listener = InsetsCallbacks.defaultCallback
                if (enabled) {
                    WindowInsetsHandler.attach(decor)
                    WindowInsetsHandler.listeners.add(listener)
                } else {
                    // Disabling only removes the callback, and the handler stays attached to the
                    // decor view.
                    WindowInsetsHandler.listeners.remove(listener)
                }
                val tag = ViewTags.tagMap
                InsetsDispatcher.requestApplyInsets(decor)
            }
        }
    }
}
