/*
 * Fetches the total count of the user's posts from /easypost/api/myPost/getTotal and emits it to
 * the given flow collector. Reply handling matches MineIndexFetcher: only a non-empty 2xx body is
 * decoded, here as an Int envelope on the IO dispatcher, and every other case becomes an
 * ErrorResult. Unlike that fetch, nothing is cached and the envelope code is never checked before
 * success is emitted.
 */
package app.mine.net

import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.city.ResponseLogger
import app.main.model.FailResponse
import app.main.model.SuccessResponse
import com.ok.intl.feature.main.data.Response
import com.ok.intl.feature.main.data.ResponseCombination
import android.text.TextUtils
import app.api.ApiJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

class PostTotalFetcher {

    /**
     * 拉取「我的帖子」总数。
     */
    suspend fun fetchTotal(scope: FlowCollector<ResponseCombination<*>>) {
        val respond = AppServices.loggerFactory.getConfig().send(
            ApiRequest("/easypost/api/myPost/getTotal", HttpMethod.GET)
        )
        val httpCode = respond.httpStatusCode
        // A null status or any code outside 200..299 skips decoding entirely.
        val result: ApiResult<*> = if (httpCode != null && httpCode in 200 until 300) {
            if (TextUtils.isEmpty(respond.data)) {
                ErrorResult("data is null", httpCode, IllegalArgumentException("data is null"))
            } else {
                AppServices.cityNavigator.log("WBResponse", null, ResponseLogger(respond))

                try {
                    val responseData: Response<Int> = withContext(Dispatchers.IO) {
                        ApiJson.json.decodeFromString(
                            Response.serializer(Int.serializer()),
                            respond.data!!
                        )
                    }
                    SuccessResult(responseData)
                } catch (e: SerializationException) {
                    ErrorResult("JSON parsing failed", httpCode, e)
                } catch (e: IllegalArgumentException) {
                    ErrorResult("Invalid JSON format", httpCode, e)
                }
            }
        } else {
            // A blank error body is replaced by JSON holding the status, e.g.
            // {"responseCode":404}.
            val data = if (respond.data.isNullOrBlank().not()) respond.data!! else "{\"responseCode\":${respond.httpStatusCode}}"
            ErrorResult(data, respond.httpStatusCode, respond.throwable)
        }
        if (result is SuccessResult<*>) {
            // The envelope's data goes out as is, so an envelope with an error code still emits
            // success, possibly with null data.
            val data = (result.data as Response<Int>).data
            // 不验证了
            scope.emit(SuccessResponse(data))
        }
        if (result is ErrorResult) {
            scope.emit(FailResponse<Any>(result.code.toString()))
        }
    }

}
