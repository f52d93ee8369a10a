/*
 * Keeps the saved LoginInfo in memory and writes it to a preferences store. A Deferred, started
 * when the object is created, loads the stored value once. Each public method awaits that Deferred
 * first, so no read, save or clear runs before the load finishes.
 */
package app.login

import app.AppServices
import com.dortefen.service.api.login.LoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.dispatch.DispatchType

/**
 * 登录信息持久化存储。
 *
 * 使用 DataStore 存储 LoginInfo。
 */
class LoginInfoStore {
    /**
     * This is null before the load completes, after clear(), or when the load returns null.
     */
    private var loginInfo: LoginInfo? = null

    // 创建时异步读取已保存的登录信息，其它操作都先等待读取完成
    private val scope = CoroutineScope(Dispatchers.Main).async {
        val store = AppServices.dataPreferences.provideStore(DispatchType.SERVICE, null)
        val serializer = LoginInfo.serializer()
        loginInfo = store.load(serializer)
    }

    /**
     * 获取登录信息。
     * @return LoginInfo，如果尚未登录则返回 null
     */
    suspend fun getLoginInfo(): LoginInfo? {
        scope.await()
        AppServices.cityNavigator.debug("Login.LoginInfoLocal", null) { "getLoginInfo userId=${loginInfo?.userId}" }
        return loginInfo
    }

    /**
     * 清除登录信息。
     */
    suspend fun clear() {
        scope.await()
        AppServices.cityNavigator.debug("Login.LoginInfoLocal", null) { "clear userId=${loginInfo?.userId}" }
        // The in-memory copy is reset first, and then the stored entry under the "login_info" key
        // is removed.
        loginInfo = null
        AppServices.dataPreferences.provideStore(DispatchType.SERVICE, null)
            .remove("login_info")
    }

    /**
     * 保存登录信息。
     * @param info 要保存的登录信息
     */
    suspend fun saveLoginInfo(info: LoginInfo) {
        scope.await()
        AppServices.cityNavigator.debug("Login.LoginInfoLocal", null) { "saveLoginInfo userId=${info.userId}" }
        // The in-memory copy is updated before the store write, so getLoginInfo can return the new
        // info while the write is still suspended.
        loginInfo = info
        val store = AppServices.dataPreferences.provideStore(DispatchType.SERVICE, null)
        val serializer = LoginInfo.serializer()
        store.save(info, serializer)
    }
}
