/*
 * Sets the logged-in state through the REST client and reports success or failure to the JS
 * callback. Each outcome is logged under the same tag before the callback runs.
 */
package app.rn.bridge

import app.AppServices
import com.facebook.react.bridge.Callback

class LoginStatusCallbackTask(
    private val callback: Callback?
) {
    suspend fun run() {
        try {
            val loginInfo = AppServices.restClient.setLoggedIn(true)
            // A non-null result counts as success, and null counts as failure.
            if (loginInfo != null) {
                AppServices.cityNavigator.log("WBLoginServiceManager", null) {
                    "login succeeded, callback: $callback"
                }
                callback?.invoke(true)
            } else {
                AppServices.cityNavigator.log("WBLoginServiceManager", null) {
                    "login failed, callback: $callback"
                }
                callback?.invoke(false)
            }
        } catch (e: Throwable) {
            // Exceptions are logged and reported as false, so the JS side still gets a reply.
            AppServices.cityNavigator.log("WBLoginServiceManager", null) {
                "login check failed, callback: $callback"
            }
            callback?.invoke(false)
        }
    }
}
