/*
 * Forwards every LoginService and event registry call to the instance that LazyHolder keeps in
 * holder. That instance must be set before any method runs, since each call reads holder.value
 * with !! and throws NullPointerException while it is empty. Results and exceptions come straight
 * from that instance, and this class keeps no state of its own.
 */
package app.login.bridge

import app.LazyHolder
import com.dortefen.service.api.login.UserInfo
import com.dortefen.service.util.DataState

class DelegatingLoginService : LoginService, LazyHolder<LoginService>() {
    override suspend fun getLoginState() = holder.value!!.getLoginState()
    override suspend fun updateUserInfo(userInfo: UserInfo) = holder.value!!.updateUserInfo(userInfo)
    override suspend fun setLoggedIn(loggedIn: Boolean) = holder.value!!.setLoggedIn(loggedIn)
    override suspend fun loadSession()= holder.value!!.loadSession()
    override suspend fun refreshSession() = holder.value!!.refreshSession()
    /**
     * A null listener is passed through as is; the held service decides what happens with it.
     */
    override fun addStateListener(listener: ((DataState<UserInfo>) -> Unit)?) {
        holder.value!!.addStateListener(listener)
    }

    override suspend fun logout() = holder.value!!.logout()

    // Subscribes to the event passed in as key.
    override fun register(
        key: Any,
        action: suspend (Map<String, Any?>) -> Unit
    ) {
        holder.value!!.register(key, action)
    }

    /**
     * key must be a LoginEvent, or the cast throws ClassCastException.
     */
    override fun unregister(
        key: Any,
        action: suspend (Map<String, Any?>) -> Unit
    ) {
        holder.value!!.unregister(key as LoginEvent, action)
    }
}
