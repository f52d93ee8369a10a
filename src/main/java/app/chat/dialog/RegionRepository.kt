/*
 * Holds the picker's network call and its list building. fetchTermsLink asks the terms endpoint
 * about a country and a type, turns the HTTP reply into a success or error result, and calls the
 * dispatcher exactly once per reply with a link or an empty string. createCountrySelection wraps a
 * country list and two localized strings into a CountryModel.
 */
package app.chat.dialog

import android.content.Context
import android.text.TextUtils
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.dispatch9.LambdaDispatcher
import app.locale3.CountryItem
import app.R
import com.ok.intl.feature.main.screen.mine.country.CountryModel
import com.dortefen.service.api.http.WBResponse
import org.json.JSONObject

/**
 * 地区选择相关的接口与列表数据
 */
class RegionRepository() {

    //获取跳转链接
    suspend fun fetchTermsLink(countryCode: String, type: String, callback: LambdaDispatcher) {
        val response: WBResponse = AppServices.apiClientProvider.getConfig().send(
            ApiRequest(
                "/ucenter/setting/terms",
                HttpMethod.GET,
                mapOf(
                    "country" to countryCode,
                    "type" to type
                )
            )
        )
        // 2xx 且有数据视为成功，其余按错误处理
        val statusCode = response.httpStatusCode
        // A null status counts as failure. Only statuses 200 to 299 can succeed, and even then an
        // empty body becomes an ErrorResult.
        val resp: ApiResult<String> = if (statusCode != null && statusCode in 200 until 300) {
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult(
                    "data is null",
                    response.httpStatusCode,
                    IllegalArgumentException("data is null")
                )
            } else {
                SuccessResult(response.data!!)
            }
        } else {
            val data = response.data
            // The error message is the body when it has text. Otherwise it is a small JSON string
            // built from the status, such as {"responseCode":404}, or {"responseCode":null} when
            // there is no status.
            val message = if (data != null && !data.isBlank()) {
                response.data!!
            } else {
                "{\"responseCode\":" + response.httpStatusCode + "}"
            }
            ErrorResult(message, response.httpStatusCode, response.throwable)
        }
        if (resp is SuccessResult<*>) {
            val dataStr = resp.data as String
            // This expects a body like {"data":{"link":...}}. A missing data object gives null and
            // then an empty string, and JSON that cannot be parsed also yields an empty string, so
            // the callback never sees an exception.
            val link = try {
                val json = JSONObject(dataStr)
                val data = json.optJSONObject("data")
                data?.optString("link")
            } catch (e: Exception) {
                ""
            }
            callback.invoke(link ?: "")
        }
        if (resp is ErrorResult) {
            callback.invoke("")
        }

    }

    /**
     * 构建国家选择列表的数据
     */
    fun createCountrySelection(
        context: Context,
        selectCountryCode: String,
        list: MutableList<CountryItem>
    ): CountryModel {
        val message = context.getString(R.string.v428_090)
        val textSure = context.getString(R.string.common_private_sure)
        return CountryModel(message, list, selectCountryCode, textSure)
    }
}
