/*
 * Builds an email LoginInfo from a JSON reply's "data" object, stamped with the current time, or
 * returns null when "data" is missing. buildParamMap maps the action to "0" when loginType is
 * true, otherwise to "1".
 */
package app.login3

import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import org.json.JSONObject

object LoginInfoParser {
    @JvmStatic
    fun parseLoginInfo(json: JSONObject): LoginInfo? {
        json.optJSONObject("data")?.let {
            return LoginInfo(
                it.optString("uid"),
                it.optString("tk"),
                System.currentTimeMillis(),
                LoginType.EMAIL
            )
        }
        return null
    }

    @JvmStatic
    fun buildParamMap(action: String, loginType: Boolean): Map<String, String> {
        val type = if (loginType) "0" else "1"
        return mapOf(action to type)
    }
}
