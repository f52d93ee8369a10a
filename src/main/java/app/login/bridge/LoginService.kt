package app.login.bridge

import app.events2.EventRegistry
import com.dortefen.service.api.login.LoginInfo
import com.dortefen.service.api.login.UserInfo
import com.dortefen.service.util.DataState

/**
 * Also an EventRegistry, so login events can be subscribed to alongside these session calls.
 */
interface LoginService : EventRegistry {
    suspend fun loadSession(): LoginInfo?
    suspend fun refreshSession(): UserInfo?
    fun addStateListener(listener: ((DataState<UserInfo>) -> Unit)?)
    suspend fun logout(): Boolean
    suspend fun getLoginState(): Boolean
    suspend fun updateUserInfo(userInfo: UserInfo)
    suspend fun setLoggedIn(loggedIn: Boolean): LoginInfo?
}
