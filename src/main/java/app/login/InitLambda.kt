/*
 * Runs the login setup as a suspending callback: it starts the login sync, adds a null state
 * listener, logs, and then registers lifecycle callbacks with the application.
 */
package app.login

import app.AppServices
import login2.LoginLifecycleCallbacks

internal class InitLambda(
    private val loginService: WBLoginManager,
) : suspend () -> Unit {
    override suspend fun invoke() {
        loginService.launchLoginSync()
        loginService.addStateListener(null)
        AppServices.cityNavigator.debug("Login.WBLoginImpl", null) {
            "init"
        }
        val loginCallbacks = LoginLifecycleCallbacks()
        // The status listener is set before registration, so the callbacks already have it when
        // the first lifecycle event arrives.
        loginCallbacks.loginCallback = loginService.loginStatusListener
        loginService.application.registerActivityLifecycleCallbacks(loginCallbacks)
    }
}
