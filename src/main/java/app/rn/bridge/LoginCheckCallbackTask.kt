/*
 * Asks the REST client for the login state and reports the result to the JS callback.
 */
package app.rn.bridge

import app.AppServices
import com.facebook.react.bridge.Callback

class LoginCheckCallbackTask(
    private val callback: Callback?
) {
    suspend fun run() {
        try {
            val isLoggedIn = AppServices.restClient.getLoginState()
            if (isLoggedIn) {
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
        } catch (e: Throwable) {
            // Any failure is reported as logged out, so the callback is invoked whether or not the
            // check succeeds.
            callback?.invoke(false)
        }
    }
}
