/*
 * Watches activity starts and calls loginCallback with true when the first activity starts, or
 * when the activity just started has the same class name as the previous one. Every other
 * lifecycle event is only logged. loginCallback must be assigned before the first
 * onActivityStarted, or that call throws UninitializedPropertyAccessException.
 */
package login2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.AppServices

internal class LoginLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Holds the localClassName of the most recently started activity; it stays null until the
     * first start.
     */
    private var lastActivityName:String? = null
    internal lateinit var loginCallback: (Boolean) -> Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivityCreated " }
    }

    override fun onActivityStarted(activity: Activity) {
        val current = activity.localClassName
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivityStarted for $current" }
        // Fires on the first start and whenever the same activity is started again
        if (lastActivityName==null || current == lastActivityName) {
            loginCallback.invoke(true)
        }
        // This is updated after the check, so each start is compared with the previous start
        // rather than with itself.
        lastActivityName = current
    }

    override fun onActivityResumed(activity: Activity) {
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivityResumed " }
    }

    override fun onActivityPaused(activity: Activity) {
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivityPaused " }
    }

    override fun onActivityStopped(activity: Activity) {
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivityStopped " }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivitySaveInstanceState" }
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppServices.logger.debug("LoginUpdateLifecycleCallBack", null) { "onActivityDestroyed" }
    }
}
