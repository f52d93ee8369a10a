/*
 * Refreshes the user info for the current session and then notifies the pending listeners. A
 * fetched result is always saved to sessionManager. LOGIN_USER_TINFO_STATE_CHANGE is dispatched
 * only when the new info differs from the old. Each pending listener then gets the Success or Fail
 * state.
 */
package app.login

import app.AppServices
import app.login.bridge.LoginEvent
import app.login.user.UserInfoFetcher
import com.dortefen.service.api.login.UserInfo
import com.dortefen.service.util.DataState

internal class UserInfoRefreshLambda(
    private val loginService: WBLoginManager,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val userInfo = loginService.loadSession()
        // Having no session and getting a null fetch result both produce Fail, so listeners always
        // receive a state.
        val userState: DataState<UserInfo> = if (userInfo != null) {
            UserInfoFetcher.fetchUserInfo(userInfo.userId)
                ?.let { DataState.Success(it) }
                ?: DataState.Fail()
        } else {
            DataState.Fail()
        }

        AppServices.cityNavigator.debug("Login.WBLoginImpl", null) {
            "userState: $userState"
        }

        if (userState is DataState.Success) {
            val oldInfo = loginService.sessionManager.fetchUserInfo()
            val newInfo = userState.bean
            loginService.sessionManager.saveUserInfo(newInfo)

            // The values are compared with equals, so a fetched copy equal to the old info
            // dispatches no event.
            if (oldInfo != newInfo) {
                AppServices.cityNavigator.debug("Login.WBLoginImpl", null) {
                    "userInfo changed: $oldInfo -> $userState"
                }
                loginService.dispatch(LoginEvent.LOGIN_USER_TINFO_STATE_CHANGE, emptyMap())
            } else {
                AppServices.cityNavigator.debug("Login.WBLoginImpl", null) {
                    "userInfo unchanged: $userState"
                }
            }
        }

        // The list is copied and cleared before the listeners are invoked, so each one is called
        // at most once for this refresh.
        val pending = loginService.listeners.toList()
        loginService.listeners.clear()
        pending.forEach {
            val listener = it.get()
            listener?.invoke(userState)
        }
    }
}
