/*
 * Tracks whether the app has a visible activity by counting activities that are started but not
 * yet stopped, and calls every listener in the public list on each foreground or background
 * change. Only onActivityStarted and onActivityStopped change the count; the other callbacks do
 * nothing.
 */
package app.analytics.reporting

import logging.AppLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle

object ForegroundTracker : Application.ActivityLifecycleCallbacks {

    val listeners = ArrayList<ForegroundListener>()

    var activeCount = 0

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) {
    }

    /**
     * 处理前后台变化
     */
    override fun onActivityStarted(activity: Activity) {
        activeCount++
        AppLogger.log(5, "Activity页面started, 当前页面数量: $activeCount")
        // Only the step from 0 to 1 fires onForeground. Moving between activities normally starts
        // the new one before stopping the old, so the count goes 1, 2, 1 with no callback.
        if (activeCount == 1) {
            // 当前页面是应用第一个Activity，说明应用切换到前台
            AppLogger.log(5, "应用切换到前台")
            for (listener in listeners) {
                listener.onForeground()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activeCount--
        AppLogger.log(5, "Activity页面started, 当前页面数量: $activeCount")
        // The clamp keeps an extra stop from leaving the count negative, so the next start still
        // reaches 1 and fires onForeground.
        if (activeCount <= 0) {
            activeCount = 0
            // 当前页面是应用最后一个Activity，说明应用切换到后台
            AppLogger.log(5, "应用切换到后台")
            for (listener in listeners) {
                listener.onBackground()
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
