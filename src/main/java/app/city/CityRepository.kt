/*
 * Fetches a city list over HTTP and keeps a per-locale history of picked cities. fetchCities sends
 * the request through the client from AppServices, turns the status code and body into a
 * SuccessResult or ErrorResult, decodes JSON on the IO dispatcher, and then reports through
 * exactly one of its two callbacks. The history is one JSON CityHistory string in the key-value
 * store, keyed by locale. saveHistoryCity reads that history through loadHistoryCities, changes it
 * and writes it back under the same key. currentCity is an atomic holder shared with callers and
 * is not read or written by any method here.
 */
package app.city

import android.util.Log
import app.api.ApiJson
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.core.helpers.AppUtils
import app.AppServices
import app.keyvalue.KeyValueStore
import com.ok.intl.feature.city.model.CityHistory
import com.ok.intl.feature.city.repo.CityApiBean
import com.ok.intl.feature.city.model.CityResponse
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class CityRepository {
    /**
     * Tag for the error log in fetchCities and the logs in loadHistoryCities.
     */
    val tag: String = CityRepository::class.java.simpleName

    /** The city chosen last (app/map2/MapEventCollector's last kind sets it). */
    val currentCity = java.util.concurrent.atomic.AtomicReference<City?>()

    /**
     * Used only for the stored history, not for network bodies, which go through ApiJson.json;
     * ignoreUnknownKeys lets stored history that has extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchCities(
        url: String,
        wbParams: HashMap<String, String>?,
        method: HttpMethod,
        onSuccess: (CityResponse) -> Unit,
        onError: (String, Throwable?, Int?) -> Unit
    ) {
        // 统一走 HttpClient 抽象
        val client = AppServices.apiClientProvider.getConfig()
        val wbResponse: WBResponse = client.send(
            ApiRequest(
                url = url,
                method = method,
                params = wbParams
            )
        )
        // Example: a 204 with an empty body becomes an ErrorResult, while a 404 with a non-blank
        // body passes that body on as the error message.
        val apiResult: ApiResult<CityResponse> = when (val code = wbResponse.httpStatusCode) {
            in 200..299 -> {
                val data = wbResponse.data
                // A 2xx with a null or empty body is an error, not an empty success, so onSuccess
                // never receives a missing body.
                if (data.isNullOrEmpty()) {
                    ErrorResult("data is null", code, IllegalArgumentException("data is null"))
                } else {
                    AppServices.logger.debug("WBResponse", null) { wbResponse }
                    try {
                        // Decoding runs on Dispatchers.IO, and any exception from it reaches the
                        // catch clauses below; exception types other than these two leave
                        // fetchCities uncaught.
                        SuccessResult(withContext(Dispatchers.IO) {
                            ApiJson.json.decodeFromString<CityResponse>(wbResponse.data!!)
                        })
                    } catch (e: SerializationException) {
                        ErrorResult("JSON parsing failed", code, e)
                    } catch (e: IllegalArgumentException) {
                        ErrorResult("Invalid JSON format", code, e)
                    }
                }
            }
            else -> {
                // A blank or missing body is replaced by a small JSON string holding the code,
                // e.g. a 500 with body "  " yields {"responseCode":500}.
                val fallbackMessage =
                    wbResponse.data?.takeIf { it.isNotBlank() } ?: """{"responseCode":$code}"""
                ErrorResult(fallbackMessage, code, wbResponse.throwable)
            }
        }
        // 根据 ApiResult 回调成功或失败
        when (apiResult) {
            is SuccessResult<*> -> {
                // SuccessResult 的 value 是 CityResponse 类型（类型擦除下实际为 Any?）
                val cityData = apiResult.value as CityResponse
                AppServices.logger.debug(tag, null) { cityData }
                try {
                    // An exception thrown by onSuccess is reported through onError with a null
                    // code, so onError can run after onSuccess has partly run.
                    onSuccess(cityData)
                } catch (e: Throwable) {
                    onError("parse failed", e, null)
                }
            }

            is ErrorResult -> {
                // apiResult.error 可有可无
                AppUtils.logError(
                    AppServices.logger,
                    tag,
                    "loadData fail, the message is : ${apiResult.message}, throwable: ${apiResult.throwable?.message}"
                )
                // For a non-2xx response the code is the HTTP status, and the throwable is the one
                // carried by the WBResponse, if any.
                onError(apiResult.message, apiResult.throwable, apiResult.code)
            }
        }
    }

    suspend fun loadHistoryCities(): List<CityApiBean> {
        //获取历史city
        val wbLocale = AppServices.siteDataSource.loadLocale()
        val sharedPrefs: KeyValueStore = AppServices.keyValueStore
        // The country and the language are joined with no separator, e.g. country "US" and
        // language "en" give the key "USen".
        val key: String = wbLocale.country + wbLocale.language
        val historyCitiesString = sharedPrefs.readStringOrDefault(key, "")
        Log.i(tag, "historyCitiesString: $historyCitiesString")
        // Returns an empty list without parsing when nothing is stored under the key.
        return if (historyCitiesString.isNullOrEmpty()) emptyList() else {
            runCatching {
                // Only the data list is returned; the country stored next to it is dropped.
                json.decodeFromString<CityHistory>(historyCitiesString).data
                // JSON 解析失败时返回空列表，不崩溃
            }.getOrElse {
                emptyList()
            }
        }
    }

    /**
     * Puts [city] first in the history of the current locale (the key [loadHistoryCities] reads),
     * dropping an earlier entry of the same city.
     */
    suspend fun saveHistoryCity(city: CityApiBean) {
        val wbLocale = AppServices.siteDataSource.loadLocale()
        // Entries are matched by localId and there is no size limit, e.g. history [A, B, C] with B
        // saved again becomes [B, A, C].
        val history = listOf(city) + loadHistoryCities().filter { it.localId != city.localId }
        // Writes under the same country+language key that loadHistoryCities reads, replacing the
        // whole stored value.
        AppServices.keyValueStore.writeString(wbLocale.country + wbLocale.language, json.encodeToString(CityHistory(wbLocale.country, history)))
    }

}
