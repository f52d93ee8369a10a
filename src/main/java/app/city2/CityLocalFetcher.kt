/*
 * Looks up localized city details for a CityBean by its localId. The lookup sends a GET request
 * through the configured API client and turns the HTTP response into a SuccessResult or an
 * ErrorResult. A successful body is decoded as JSON, and only the first data entry is mapped into
 * a CityLaunguageBean. Every failure path is logged through DispatchUtil and yields null, so
 * callers get either a bean or null and never an exception from parsing.
 */
package app.city2

import android.text.TextUtils
import app.AppServices
import app.api.ApiClientProvider
import app.api.ApiJson
import app.api.ApiRequest
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import com.ok.intl.service.impl.city.CityResponse
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

internal object CityLocalFetcher {

    suspend fun fetchCityLanguage(cityBean: CityBean?): CityLaunguageBean? {
        DispatchUtil.log("fetchCity"){
            cityBean
        }
        // A null or empty localId returns null without any network call.
        cityBean?.localId?.let {
            if (it.isNotEmpty()) {
                return fetchCity(cityBean.localId!!)
            }
        }
        return null
    }

    internal object DispatchUtil {

        /**
         * This getter reads AppServices again on every access instead of holding a reference.
         */
        internal val dispatcher get() = AppServices.cityNavigator

        /**
         * A null tag is sent as an empty string. The message lambda is noinline because it is
         * wrapped in another lambda, so it is only built when dispatcher.log calls that wrapper.
         */
        inline fun log(tag: String?, noinline msg: () -> Any?) {
            dispatcher.log(tag ?: "", null) { msg().toString() }
        }
    }

    private val executor: ApiClientProvider get() = AppServices.apiClientProvider

    private suspend fun fetchCity(localId: String): CityLaunguageBean? {
        val params = HashMap<String, String>()
        params["localId"] = localId

        val response = executor.getConfig().send(
            ApiRequest("/smartProbe/api/local/getLocalById", HttpMethod.GET, params)
        )

        // 处理网络响应
        val result = if (response.httpStatusCode != null && response.httpStatusCode in 200 until 300) {
            // A 2xx status with an empty body is still treated as an error. For example, 204 with
            // no data becomes ErrorResult("data is null", 204, IllegalArgumentException).
            if (TextUtils.isEmpty(response.data)) {
                val error = IllegalArgumentException("data is null")
                ErrorResult("data is null", response.httpStatusCode, error)
            } else {
                DispatchUtil.log("WBResponse") { response }
                try {
                    // Decoding runs on the IO dispatcher, not on the caller's context.
                    val cityResponse = withContext(Dispatchers.IO) {
                        ApiJson.json.decodeFromString<CityResponse>(response.data!!)
                    }
                    SuccessResult(cityResponse)
                } catch (e: SerializationException) {
                    ErrorResult("JSON parsing failed", response.httpStatusCode, e)
                } catch (e: IllegalArgumentException) {
                    ErrorResult("Invalid JSON format", response.httpStatusCode, e)
                }
            }
        } else {
            // This branch covers a null status or one outside 200 to 299. A non-blank body is used
            // as the message; otherwise a JSON-like message is built, so 404 with no body gives
            // {"responseCode":404}.
            val message = if (!response.data.isNullOrBlank()) {
                response.data!!
            } else {
                "{\"responseCode\":${response.httpStatusCode}}"
            }
            val throwable = response.throwable
            ErrorResult(message, response.httpStatusCode, throwable)
        }

        when (result) {
            is SuccessResult -> {
                // The cast holds because the only SuccessResult built above wraps a CityResponse.
                val response = result.data as CityResponse

                DispatchUtil.log("fetchCity") { response }

                try {
                    // An empty data list falls through to null. A null name or countryName becomes
                    // an empty string, while pathName is passed through unchanged.
                    if (response.data.isNotEmpty()) {
                        val dataBean = response.data[0]
                        return CityLaunguageBean(
                            dataBean.name ?: "",
                            dataBean.pathName,
                            dataBean.countryName ?: ""
                        )
                    }
                } catch (tr: Throwable) {
                    // Any throwable raised while mapping is logged and the method returns null.
                    DispatchUtil.log("fetchCity") { tr }
                }
            }

            is ErrorResult -> {
                DispatchUtil.log("fetchCity") { result.message to result.code }
            }
        }

        return null
    }
}
