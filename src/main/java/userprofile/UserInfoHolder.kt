/*
 * Keeps the current user's info in memory, backed by the stored "user_info" entry. Creating the
 * holder starts the load on the main dispatcher. Each suspend method awaits that load first, so a
 * save or clear is never overwritten by it.
 */
package userprofile

import app.AppServices
import com.dortefen.service.api.login.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class UserInfoHolder {

    private val scope = CoroutineScope(Dispatchers.Main).async {
        //需要从本地初始化
        this@UserInfoHolder.userInfo = AppServices.notificationHelper.load("user_info", UserInfo.serializer())
    }

    /**
     * Reading this directly before the load finishes gives null.
     */
    var userInfo: UserInfo? = null
        private set


    suspend fun fetchUserInfo():UserInfo? {
        scope.await()
        return userInfo
    }

    suspend fun clearUserInfo() {
        scope.await()
        userInfo = null
        AppServices.notificationHelper.delete("user_info")

    }

    suspend fun saveUserInfo(info:UserInfo) {
        scope.await()
        userInfo = info
        AppServices.notificationHelper.save("user_info", info, UserInfo.serializer())
    }
}
