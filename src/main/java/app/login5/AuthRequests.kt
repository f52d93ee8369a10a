/*
 * Sends JSON-encoded requests to the auth endpoints through the shared API client and sorts each
 * reply into success or error by HTTP status code rather than by body text. postAuthRequest passes
 * the raw body or error details to caller callbacks. checkEmailRegistered decodes the body as
 * LoginResponseAPI<Boolean> and reduces it to a pair of flags, logging through cityNavigator and
 * showing messages through deepLinkRouter. Both apply the same rule: a 2xx reply with an empty
 * body counts as an error.
 */
package app.login5

import android.text.TextUtils
import app.AppServices
import app.login4.LoginLogSupplier
import app.api.ApiJson
import app.api.ApiRequest
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import com.ok.intl.R
import com.ok.intl.login.network.model.LoginResponseAPI
import java.util.HashMap
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The auth endpoints' requests (paths under /auth). */
object AuthRequests {
/**
 * 带响应校验的认证请求方法
 *
 * @param path 请求路径
 * @param params 请求参数Map
 * @param method HTTP请求方法
 * @param onSuccess 成功回调，接收原始响应数据
 * @param onFailure 错误回调，接收错误信息、异常和HTTP状态码
 */
suspend fun postAuthRequest(
    path: String,
    params: HashMap<String, String?>,
    method: HttpMethod,
    onSuccess: (String) -> Unit,
    onFailure: (String?, Throwable?, Int?) -> Unit
) {
    // The path is appended after "/auth", so "/user/x" reaches "/auth/user/x". The params map,
    // including null values, is always sent as a JSON body, whatever the method.
    val result =
        AppServices.apiClientProvider.getConfig()
            .send(
                ApiRequest(
                    url = "/auth$path", method = method, body = Json.encodeToString(params)
                )
            )

    //使用状态码而非字符内容判定
    val apiResult = when {
        // Only codes 200 to 299 count as success. A null status code falls to the error branch.
        result.httpStatusCode != null && result.httpStatusCode in 200 until 300 -> {
            // TextUtils.isEmpty is true for null or "", so a 2xx reply with no body becomes an
            // error that keeps the 2xx code. A body of only spaces passes, because isEmpty does
            // not trim.
            if (TextUtils.isEmpty(result.data)) {
                ErrorResult(
                    "data is null",
                    result.httpStatusCode,
                    IllegalArgumentException("data is null")
                )
            } else {
                // isEmpty has already ruled out null here, so !! cannot throw.
                SuccessResult(result.data!!)
            }
        }

        else -> ErrorResult(
            result.data?.takeIf { !it.isBlank() } ?: "{\"responseCode\":${result.httpStatusCode}}",
            result.httpStatusCode,
            result.throwable
        )
    }

    // Exactly one callback runs per call. On failure the message is the non-blank body, or a built
    // JSON such as {"responseCode":404} when the body is null or blank, or {"responseCode":null}
    // when there was no status code.
    when (apiResult) {
        is SuccessResult -> onSuccess(apiResult.data as String)
        is ErrorResult -> onFailure(apiResult.message, apiResult.throwable, apiResult.code)
    }
}

/**
 * Returns (false, false) unless the server answers 2xx with a decodable body whose code is 200.
 * Then first is true, and second is true only if data is exactly true, so a null or false data
 * gives (true, false).
 */
suspend fun checkEmailRegistered(it: String): Pair<Boolean, Boolean> {
    AppServices.cityNavigator.debug("EmailHttp", null, LoginLogSupplier(4))

    // The result is held in a Ref so LogMessageSupplier can read its final element when the log
    // message is built.
    val result = Ref.ObjectRef<Pair<Boolean, Boolean>>().apply {
        element = Pair(false, false)
    }
    // The request body is {"email": <it>}.
    val request = ApiRequest(
        url = "/auth/user/valid/email", method = HttpMethod.POST,
        body = Json.encodeToString(mapOf(Pair("email", it)))
    )
    val response = AppServices.apiClientProvider.getConfig().send(request)

    //使用状态码而非字符内容判定
    val apiResult = when {
        // Uses the same status-code rule and empty-body rule as postAuthRequest.
        response.httpStatusCode != null && response.httpStatusCode in 200 until 300 -> {
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult(
                    "data is null",
                    response.httpStatusCode,
                    IllegalArgumentException("data is null")
                )
            } else {
                // Logs the raw body before decoding.
                AppServices.cityNavigator.debug("WBResponse", null) { "response data = ${response.data}" }
                // In kotlinx.serialization, SerializationException is a subclass of
                // IllegalArgumentException. Its catch must therefore come first, and the second
                // catch only takes other argument errors. Either way, decode failures become an
                // ErrorResult with the 2xx code instead of propagating.
                try {
                    // 在 IO 线程解析成功的 JSON 响应数据
                    SuccessResult(withContext(Dispatchers.IO) {
                        // Decoding runs on Dispatchers.IO. The caller resumes on its own
                        // dispatcher afterwards.
                        ApiJson.json.decodeFromString<LoginResponseAPI<Boolean>>(response.data!!)
                    })
                } catch (e: SerializationException) {
                    ErrorResult("JSON parsing failed", response.httpStatusCode, e)
                } catch (e: IllegalArgumentException) {
                    ErrorResult("Invalid JSON format", response.httpStatusCode, e)
                }
            }
        }

        else -> ErrorResult(
            response.data?.takeIf { !it.isBlank() } ?: "{\"responseCode\":${response.httpStatusCode}}",
            response.httpStatusCode,
            response.throwable
        )
    }

    if (apiResult is SuccessResult) {
        val body = apiResult.data as LoginResponseAPI<*>
        // This is the code inside the response body, which is separate from the HTTP status
        // checked earlier.
        if (body.code == 200) {
            result.element = if (body.data == true) {
                Pair(first = true, second = true)
            } else {
                Pair(first = true, second = false)
            }
            AppServices.cityNavigator.debug("EmailHttp", null, LogMessageSupplier(0, result))
        } else {
            // Any other body code leaves the result at (false, false). The server's msg is shown
            // to the user only when it is non-empty.
            AppServices.cityNavigator.debug("EmailHttp", null) { "fetch isEmailRegistered Code = ${body.code}, Message = ${body.msg}" }
            if (!TextUtils.isEmpty(body.msg)) {
                AppServices.deepLinkRouter.showMessage(body.msg)
            }
        }
    }
    // On an error, nothing is shown unless the monitor reports no connection. In that case a fixed
    // string resource is shown and (false, false) is still returned.
    if (apiResult is ErrorResult) {
        //网络不可用时提示
        if (AppServices.networkMonitor.isConnected() == false) {
            AppServices.deepLinkRouter.showResource(R.string.pass_100004050)
        }
    }
    return result.element
}
}
