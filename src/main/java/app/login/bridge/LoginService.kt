package app.login.bridge

import app.events2.EventRegistry
import com.dortefen.service.api.login.UserInfo

/**
 * Also an EventObservable, so login events can be subscribed to alongside these session calls.
 */
interface LoginService : EventRegistry {
    suspend fun loadSession(): Any?
    suspend fun refreshSession(): Boolean
    fun addStateListener(listener: (Any?) -> Unit)
    suspend fun logout(): Any?
    suspend fun getLoginState(): Any?
    suspend fun updateUserInfo(userInfo: UserInfo)
    suspend fun setLoggedIn(loggedIn: Boolean): Any?
}
