/*
 * Fetches the mine page body from /ucenter/index and reports the outcome to the given flow
 * collector. The reply is first turned into an ApiResult: a 2xx status with a non-empty body is
 * decoded on the IO dispatcher, and every other case becomes an ErrorResult. Then one response is
 * emitted, either the body data, which is also written to MineBodyCache, or a failure carrying a
 * code string.
 */
package app.mine.net

import android.text.TextUtils
import app.AppServices
import app.api.ApiJson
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
import com.ok.intl.feature.main.screen.mine.model.MineModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class MineIndexFetcher(
    private val entranceBuilder: MineEntranceBuilder
) {

    /**
     * 从服务器获取我的页面数据：
     * - 成功：发出数据、写缓存
     * - 失败：发出错误码
     */
    suspend fun fetch(scope: FlowCollector<ResponseCombination<*>>) {
        val respond = AppServices.loggerFactory.getConfig().send(
            ApiRequest("/ucenter/index", HttpMethod.GET)
        )
        val httpCode = respond.httpStatusCode
        // A null status fails like any code outside 200..299, so a 304 takes the else branch.
        val result: ApiResult<*> = if (httpCode != null && httpCode in 200 until 300) {
            // An empty body on a 2xx reply still fails, with the HTTP status kept as the error
            // code.
            if (TextUtils.isEmpty(respond.data)) {
                ErrorResult("data is null", httpCode, IllegalArgumentException("data is null"))
            } else {
                AppServices.cityNavigator.log("WBResponse", null, ResponseLogger(respond))
                try {
                    // The two catches turn a body that does not match the expected envelope into
                    // an ErrorResult instead of letting the exception escape fetch.
                    val responseData: Response<MineModel.MineBodyModel> = withContext(Dispatchers.IO) {
                        ApiJson.json.decodeFromString(
                            Response.serializer(MineModel.MineBodyModel.serializer()),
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
            // Non-2xx replies keep their raw body as the message, or, when it is blank, a small
            // JSON holding the status, e.g. {"responseCode":503}.
            val data = if (respond.data.isNullOrBlank().not()) respond.data!! else "{\"responseCode\":${respond.httpStatusCode}}"
            ErrorResult(data, respond.httpStatusCode, respond.throwable)
        }
        if (result is SuccessResult<*>) {
            val response = result.data as Response<MineModel.MineBodyModel>
            // Both the envelope code and its data are checked, so a 2xx reply carrying code 500,
            // or code 200 with null data, emits a failure with that code as text.
            if (response.code == 200 && response.data != null) {
                scope.emit(SuccessResponse(response.data))
                // Cached only after the emit, so collectors receive the fresh body before it is
                // written.
                MineBodyCache.saveCache(response.data)
            } else {
                scope.emit(FailResponse<Any>(response.code.toString()))
            }
        }
        if (result is ErrorResult) {
            scope.emit(FailResponse<Any>(result.code.toString()))
        }
    }

}
