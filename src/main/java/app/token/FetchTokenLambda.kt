/*
 * Fetches a chat token and sends it into the producer channel, or sends an empty string on
 * failure. The raw response is first sorted into a SuccessResult or an ErrorResult by HTTP status
 * and body. A success body is then decoded as TokenResponse JSON, and its responseCode decides
 * between sending the token and sending an empty string. Error results are logged before the empty
 * string is sent.
 */
package app.token

import android.text.TextUtils
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.SuccessResult
import app.logging.ErrorLogger
import app.util.StringBuilderHelper
import com.ok.intl.im.core.token.TokenResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 调用 token 请求的回调
 */
class FetchTokenLambda(
    private val view: ProducerScope<String?>
) {
    /**
     * 发起请求，获取token
     */
    suspend operator fun invoke() {

        // 执行请求
        val response = AppServices.loggerFactory.apiClient().send(
            ApiRequest("/bff/chat/createToken")
        )

        // 处理响应结果
        val result: ApiResult<String>
        // A null status fails the same way as any non-2xx one.
        val code: Int? = response.httpStatusCode
        // until excludes 300, so only 200 to 299 pass.
        if (code != null && code in 200 until 300) {
            // isEmpty is true for null or "", so a 2xx response without a body becomes an
            // ErrorResult.
            result = if (!TextUtils.isEmpty(response.data)) {
                SuccessResult(response.data!!)
            } else {
                ErrorResult(
                    "data is null",
                    response.httpStatusCode,
                    IllegalArgumentException("data is null")
                )
            }
        } else {
            // A null or blank body is replaced by a JSON message holding the status, e.g.
            // {"responseCode":503}.
            result = ErrorResult(
                if (response.data?.let { it.isBlank() } != false) "{\"responseCode\":${response.httpStatusCode}}" else response.data!!,
                response.httpStatusCode,
                response.throwable
            )
        }

        // 解析 token
        if (result is SuccessResult) {
            val success: String = result.data

            val json = Json.Default
            // A malformed body makes decodeFromString throw, so invoke exits without sending
            // anything.
            val tokenResponse = json.decodeFromString<TokenResponse>(success)

            // 发送 token
            if (tokenResponse.responseCode == 200) {
                StringBuilderHelper.logInfo(
                    "fetchToken",
                    "数据解析成功 ${tokenResponse.responseCode}",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                // data may be null, and the channel accepts String?.
                view.send(
                    tokenResponse.data
                )

            } else {
                // 数据解析失败
                StringBuilderHelper.logInfo(
                    "fetchToken",
                    "数据解析失败 ${tokenResponse.responseCode}",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                // 失败的情况，发送空字符串
                view.send("")
            }

        }

        // 处理异常情况
        if (result is ErrorResult) {
            // 返回了异常
            val message = "${result.status}, ${result.message}"
            // For a 503 with an empty body, message is "503, {"responseCode":503}".
            ErrorLogger.logError(
                AppServices.cityNavigator,
                "IntlIM",
                "[Exception][fetchToken]$message",
                result.throwable,
                8
            )
            // 失败的情况，发送空字符串
            view.send("")
        }

    }

}
