/*
 * Sends two authentication calls, logout and session validation, through the sender returned by
 * AppServices.loggerFactory.getConfig(), and turns each reply into a Boolean or a session string.
 * Each method builds an ApiRequest, sends it, and maps the reply to an ApiResult: a status outside
 * 200..299 or an empty body becomes ErrorResult, and any other body is decoded on Dispatchers.IO.
 * It then reads the decoded LoginResponseAPI's own code field. ErrorResults are dropped without a
 * message, while a decoded reply that fails its check shows its msg to the user when msg is
 * non-empty. The object keeps no state between calls.
 */
package app.login5

import android.text.TextUtils
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import com.ok.intl.login.network.model.LoginResponseAPI
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Session 与 Token 校验使用的 HTTP 请求
 * Endpoint: /auth/logout, /auth/login/valid/session
 */
internal object LoginSession {

    // 登出当前用户
    suspend fun logout(uid: String, tk: String, index: Int): Boolean {
        AppServices.cityNavigator.log("LoginHttp", null) { "invokeCloudLogout" }

        // Stays false unless the decoded body reports code 200, so transport, empty-body and
        // decode failures all return false.
        var isLogout = false
        val request = ApiRequest(
            url = "/auth/logout",
            method = HttpMethod.POST,
            params = HashMap<String, String>().apply {
                // The index is appended to both parameter names, e.g. index 2 sends keys uid2 and
                // tk2.
                this["uid$index"] = uid
                this["tk$index"] = tk
            }
        )
        val response: WBResponse = AppServices.loggerFactory
            .getConfig()
            .send(request)
        // `until` excludes 300, so 299 is decoded and 300 falls to the else branch. That branch
        // uses the raw body as the message, or, when the body is blank, builds JSON from the
        // status, e.g. {"responseCode":404}.
        val result: ApiResult<*> = if (response.httpStatusCode != null && response.httpStatusCode in 200 until 300) {
            // TextUtils.isEmpty is true for null and "", so a 204 with no body becomes an
            // ErrorResult without any decode attempt.
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult(
                    message = "data is null",
                    throwable = IllegalArgumentException("data is null"),
                    code = response.httpStatusCode
                )
            } else {
                AppServices.cityNavigator.log("WBResponse", null) { response.toString() }
                try {
                    // 在 IO 线程解析 JSON
                    // The body is non-empty here because the branch above took null and empty
                    // data (the first commit's DecodeEmptyResponse parses it).
                    SuccessResult(withContext(Dispatchers.IO, DecodeEmptyResponse(response)))
                } catch (e: SerializationException) {
                    ErrorResult(message = "JSON parsing failed", code = response.httpStatusCode, throwable = e)
                } catch (e: IllegalArgumentException) {
                    // SerializationException is a subclass of IllegalArgumentException, so it must
                    // be caught first; this clause handles the other IllegalArgumentExceptions.
                    ErrorResult(message = "Invalid JSON format", code = response.httpStatusCode, throwable = e)
                }
            }
        } else {
            // 无响应体时以状态码拼出 JSON
            ErrorResult(
                message = if (!response.data.isNullOrBlank()) response.data!! else "{\"responseCode\":${response.httpStatusCode}}",
                throwable = response.throwable,
                code = response.httpStatusCode
            )
        }
        // Only SuccessResult is inspected; the message and throwable of an ErrorResult are
        // discarded here.
        when (result) {
            is SuccessResult -> {
                val loginResponseAPI = result.value as LoginResponseAPI<*>
                // A 2xx HTTP status is not enough; the decoded body's code field must also equal
                // 200.
                if (loginResponseAPI.code == 200) {
                    isLogout = true
                    AppServices.cityNavigator.log("LoginHttp", null) { "logout success" }
                } else {
                    AppServices.cityNavigator.log("LoginHttp", null) { loginResponseAPI.toString() }
                    if (!TextUtils.isEmpty(loginResponseAPI.msg)) {
                        AppServices.messageNotifier.showMessage(loginResponseAPI.msg)
                    }
                }
            }

            else -> {}
        }
        return isLogout
    }

    // 校验是否有session
    suspend fun validateSession(): String? {
        AppServices.cityNavigator.log("LoginHttp", null) { "validSession" }

        // Remains null on every path except a decoded code of 200 with non-null data.
        var sessionKey: String? = null
        val request = ApiRequest(
            url = "/auth/login/valid/session",
            method = HttpMethod.POST
        )
        val response: WBResponse = AppServices.loggerFactory
            .getConfig()
            .send(request)
        val result: ApiResult<*> = if (response.httpStatusCode != null && response.httpStatusCode in 200 until 300) {
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult(
                    message = "data is null",
                    throwable = IllegalArgumentException("data is null"),
                    code = response.httpStatusCode
                )
            } else {
                AppServices.cityNavigator.log("WBResponse", null) { response.toString() }
                try {
                    // 在 IO 线程解析 JSON
                    SuccessResult(withContext(Dispatchers.IO) {
                        // The data field is decoded with String.serializer(), so data that is not
                        // a JSON string raises a SerializationException caught below.
                        Json.decodeFromString(LoginResponseAPI.serializer(String.serializer()), response.data!!)
                    })
                } catch (e: SerializationException) {
                    ErrorResult(message = "JSON parsing failed", code = response.httpStatusCode, throwable = e)
                } catch (e: IllegalArgumentException) {
                    ErrorResult(message = "Invalid JSON format", code = response.httpStatusCode, throwable = e)
                }
            }
        } else {
            // 无响应体时以状态码拼出 JSON
            ErrorResult(
                message = if (!response.data.isNullOrBlank()) response.data!! else "{\"responseCode\":${response.httpStatusCode}}",
                throwable = response.throwable,
                code = response.httpStatusCode
            )
        }
        when (result) {
            is SuccessResult -> {
                // The cast matches the type decoded above, LoginResponseAPI with String data.
                val loginResponseAPI = result.value as LoginResponseAPI<String>
                // Both conditions are required: code 200 with null data goes to the else branch,
                // returns null and may show msg.
                if (loginResponseAPI.code == 200 &&
                    loginResponseAPI.data != null
                ) {
                    AppServices.cityNavigator.log("LoginHttp", null) { loginResponseAPI.toString() }
                    sessionKey = loginResponseAPI.data
                } else {
                    AppServices.cityNavigator.log("LoginHttp", null) { loginResponseAPI.toString() }
                    if (!TextUtils.isEmpty(loginResponseAPI.msg)) {
                        AppServices.messageNotifier.showMessage(loginResponseAPI.msg)
                    }
                }
            }

            else -> {}
        }
        // Callers get the session key only from a successful validation, and null otherwise.
        return sessionKey
    }
}
