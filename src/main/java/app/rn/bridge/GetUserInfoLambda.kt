/*
 * Checks the session, builds a JSON payload of user fields and reports it through the React Native
 * callback. Both the missing-user and failure paths still invoke the callback.
 */
package app.rn.bridge

import app.AppServices
import app.login4.LoginLogSupplier
import app.map2.ErrorLogMessage
import com.facebook.react.bridge.Callback
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Reports the current user's info to the React Native callback:
// status 1 with the user data, 0 without a user, 2 on error.
class GetUserInfoLambda(
    private val resultCallback: Callback,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val resultStatus: Int
            val resultData: String?
            val errorText: String?
            val returnData = JSONObject()
            // The start of the lookup is logged under the "WBUserInfo" tag before any session
            // work.
            AppServices.cityNavigator.log("WBUserInfo", null, LoginLogSupplier(12))
            // A null result means no signed-in user, so the status is 0.
            val user = AppServices.restClient.refreshSession()
            if (user != null) {
                val loginInfo = AppServices.restClient.loadSession()
                // A null session makes put drop the "uid" key, so the payload simply lacks it; the
                // same holds for any null user field.
                returnData.put("uid", loginInfo?.userId)
                returnData.put("email", user.email)
                returnData.put("userName", user.userName)
                returnData.put("headPic", user.headPic)
                AppServices.cityNavigator.log("WBUserInfo", null) { "rn getUserInfo user: $user" }
                resultStatus = 1
                errorText = null
                resultData = returnData.toString()
            } else {
                resultStatus = 0
                errorText = null
                // With no user, the data is the empty object "{}".
                resultData = returnData.toString()
            }
            resultCallback.invoke(resultStatus, errorText, resultData)
            return
        } catch (e: Throwable) {
            AppServices.cityNavigator.log("WBUserInfo", null, ErrorLogMessage(3, e))
            // On failure the error message goes in the second slot and the data is null.
            resultCallback.invoke(2, e.message, null)
        }
    }
}
