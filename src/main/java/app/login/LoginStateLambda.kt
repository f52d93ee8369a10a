/*
 * Runs a login through LoginRunner. On Success it saves the LoginInfo through the manager's
 * authService, dispatches LOGIN_STATE_CHANGE and returns the info. Any other result is logged as
 * canceled and returns null.
 */
package app.login

import app.AppServices
import app.login.bridge.LoginEvent
import app.login2.LoginRunner
import app.login2.Success
import com.dortefen.service.api.login.LoginInfo

internal class LoginStateLambda(
    private val throwException: Boolean,
    private val loginService: WBLoginManager,
) : suspend () -> LoginInfo? {
    override suspend fun invoke(): LoginInfo? {
        // throwException is passed straight to LoginRunner.login, and only a Success result counts
        // as a login.
        return when (val result = LoginRunner.login(throwException)) {
            is Success -> {
                val loginInfo = result.loginInfo
                AppServices.cityNavigator.debug("Login.WBLoginImpl", null) {
                    "login success, userId=${loginInfo.userId}"
                }
                val authService = loginService.authService
                // The info is saved before the event is dispatched, so it is already stored when
                // listeners are notified.
                authService.saveLoginInfo(loginInfo)
                loginService.dispatch(LoginEvent.LOGIN_STATE_CHANGE, emptyMap())
                loginService.addStateListener(null)
                loginInfo
            }
            else -> {
                AppServices.cityNavigator.debug("Login.WBLoginImpl", null) {
                    "login canceled"
                }
                null
            }
        }
    }
}
