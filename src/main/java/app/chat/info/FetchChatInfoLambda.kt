/*
 * Requests post card info for one infoId by GET and folds the HTTP outcome into an ApiResult. It
 * then decodes a successful body and emits exactly one Result to the collector on each branch.
 */
package app.chat.info

import android.text.TextUtils
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatInfoResponse
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatPostCardInfo
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class FetchChatInfoLambda(
    private val infoId: String
) {
    suspend fun invoke(emitter: FlowCollector<Result<ChatPostCardInfo>>) {
        val response: WBResponse = AppServices.resolveInternal().getHttpClient().execute(
            ApiRequest(
                "/bff/chat/getChatInfo",
                HttpMethod.GET,
                mapOf(
                    "infoId" to infoId
                )
            )
        )
        // Only a 2xx response with a body counts as success; otherwise the body, or a status stub, becomes the error message
        val out: ApiResult<String> =
            if (response.httpStatusCode != null && response.httpStatusCode in 200 until 300) {
                // TextUtils.isEmpty is true for null or "", so those 2xx bodies fail, while a
                // whitespace-only body goes on to decoding.
                if (TextUtils.isEmpty(response.data)) {
                    ErrorResult("data is null", response.httpStatusCode, IllegalArgumentException("data is null"))
                } else {
                    SuccessResult(response.data!!)
                }
            } else {
                // For example, status 500 with a blank body yields {"responseCode":500}.
                val data = if (!response.data.isNullOrBlank()) {
                    response.data!!
                } else {
                    "{\"responseCode\":${response.httpStatusCode}}"
                }
                ErrorResult(data, response.httpStatusCode, response.throwable)
            }
        when (out) {
            is SuccessResult -> {
                val result: Result<ChatPostCardInfo> = try {
                    val response = Json.decodeFromString<ChatInfoResponse>(out.value)
                    // The body's own responseCode is checked apart from HTTP status, so a 2xx
                    // reply with code 201 becomes a failure carrying responseMsg.
                    if(response.responseCode == 200){
                        // Only postDate changes, scaled by 1000: 1700 becomes 1700000.
                        val adapter = response.data.copy(
                            postDate = response.data.postDate*1000
                        )
                        Result.success(adapter)
                    }else{
                        Result.failure(Exception(response.responseMsg))
                    }
                }catch (e: Throwable){
                    Result.failure(Exception("获取帖子信息失败"))
                }
                emitter.emit(result)

            }
            is ErrorResult -> {
                // The error text built above is not emitted; only the throwable, or a
                // fixed-message Exception when it is null.
                emitter.emit(Result.failure(out.throwable ?: Exception("获取帖子信息失败")))
            }
        }
    }
}
