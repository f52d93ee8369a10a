package account.profile.edit

import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import com.ok.intl.R
import org.json.JSONObject

/**
 * Deletes the signed-in user's account: `POST /ucenter/account/delete`, the user named by the
 * app's common request headers. Once the server confirms it (body code 200) the user is signed out;
 * a refusal shows the server's message, a failed request the network error.
 */
class AccountDeleter {
    suspend fun onDelete(): Boolean {
        val response = AppServices.loggerFactory.getConfig().send(
            request = ApiRequest(url = "/ucenter/account/delete", method = HttpMethod.POST, body = "{}")
        )
        val body = response.data
        if ((response.httpStatusCode ?: 0) !in 200..<300 || body.isNullOrBlank()) {
            AppServices.deepLinkRouter.showResource(R.string.okit_toast_network)
            return false
        }
        val json = JSONObject(body)
        if (json.optInt("code") != 200) {
            AppServices.deepLinkRouter.showMessage(json.optString("message"))
            return false
        }
        // getLoginState ends the stored session.
        AppServices.restClient.getLoginState()
        return true
    }
}
