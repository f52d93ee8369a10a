/*
 * Tracks whether the app as a whole is in the foreground by counting started activities across
 * lifecycle callbacks, calling onForeground when the count leaves zero and onBackground when it
 * returns to zero.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    // Number of currently started activities; the app is in the foreground while it is above zero.
    @JvmField
    var startedCount = 0

    open fun onForeground(activity: Activity) {
    }

    abstract fun onBackground(activity: Activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old value, so only the first start (0 to 1) fires; switching
        // activities goes 1, 2, 1 without a callback.
        if (startedCount++ == 0) {
            onForeground(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    final override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement tests the new value, so only the last stop (1 to 0) fires onBackground.
        if (--startedCount == 0) {
            onBackground(activity)
        }
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    final override fun onActivityDestroyed(activity: Activity) {
    }
}
