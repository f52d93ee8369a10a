/*
 * Fetches the home screen and the paged feed from two GET endpoints and turns each reply into a
 * ResponseCombination for the caller. Both loads send location and city parameters from
 * getLocationParams through the client from AppServices. They sort the raw reply into a
 * SuccessResult or ErrorResult, then decode the JSON body into a Response wrapper. Success needs
 * an HTTP 2xx status plus a decoded responseCode of 200 with non-null data. Other outcomes become
 * FailResponse, or NetErrorResponse when the shared network monitor flow does not hold
 * ConnectedState.
 */
package app.home.repository

import android.text.TextUtils
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.core2.ConnectedState
import app.flow.FlowRegistry
import app.im.unread.HomeFavouriteRepository
import app.main.model.EmptyResponseCombination
import app.main.model.FailResponse
import app.main.model.NetErrorResponse
import app.main.model.SuccessResponse
import com.ok.intl.feature.main.data.Response
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.home.data.HomeDynamicNetworkResponse
import com.ok.intl.feature.main.screen.home.data.toHomeDynamicResponse
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

class HomeRepository {
    companion object {}

    /**
     * Returns SuccessResponse, FailResponse or NetErrorResponse; the EmptyResponseCombination
     * start value is replaced on every path, because every result built below is either a
     * SuccessResult or an ErrorResult.
     */
    suspend fun loadHome(): ResponseCombination<HomeDynamicResponse> {
        var responseCombination: ResponseCombination<HomeDynamicResponse> = EmptyResponseCombination()
        // ignoreUnknownKeys lets decoding succeed when the server sends fields the data classes
        // lack.
        val json = Json {
            ignoreUnknownKeys = true
        }
        val client = AppServices.loggerFactory.getConfig()

        val response: WBResponse = client.send(
            ApiRequest("/bff/home", HttpMethod.GET, getLocationParams())
        )
        // Only a 2xx reply with a non-empty body counts as success
        val statusCode = response.httpStatusCode
        val result: ApiResult<String> = if (statusCode != null && statusCode in 200 until 300) {
            // A 2xx reply with a null or empty body, such as a 204, is still treated as an error
            // and goes through the network-state check below.
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult("data is null", response.httpStatusCode, IllegalArgumentException("data is null"))
            } else {
                SuccessResult(response.data!!)
            }
        } else {
            // For a non-2xx reply, or a null status, a non-blank body becomes the error message;
            // otherwise a small JSON text is built, e.g. status 500 with a blank body gives
            // {"responseCode":500}.
            val message = if (!response.data.isNullOrBlank()) {
                response.data!!
            } else {
                "{\"responseCode\":${response.httpStatusCode}}"
            }
            ErrorResult(message, response.httpStatusCode, response.throwable)
        }
        if (result is SuccessResult) {
            try {
                val base = json.decodeFromString<Response<HomeDynamicNetworkResponse>>(
                    result.data
                )
                // HTTP success alone is not enough: the wrapper's own responseCode must be 200 and
                // its data present, otherwise the result is FailResponse.
                if ((base.responseCode == 200) && (base.data != null)) {
                    // The raw body is handed over under a fixed key only after decoding and both
                    // checks have passed, before the data is mapped.
                    HomeFavouriteRepository.syncFavourite(
                        "CACHE_KEY_HOME_CONTENT_DATA",
                        result.data
                    )
                    responseCombination = SuccessResponse(base.data.toHomeDynamicResponse())
                } else {
                    responseCombination = FailResponse(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                responseCombination = FailResponse(null)
            }
        } else {
            if (result is ErrorResult) {
                result.throwable?.printStackTrace()
                val key = "GLOBAL_NET_WORK_MONITOR_EVENT_KEY"
                val state: StateFlow<Any?> =
                    FlowRegistry.getFlow(null,key)
                // Tells connectivity problems from server errors: any value other than
                // ConnectedState in the global monitor flow, null included, gives
                // NetErrorResponse; when connected the error is a plain FailResponse.
                responseCombination = if (state.value != ConnectedState) {
                    NetErrorResponse()
                } else {
                    FailResponse(null)
                }
            }
        }
        return responseCombination
    }

    suspend fun loadFeed(
        pageNo: Int,
        slotId: Int?
    ): ResponseCombination<HomeDynamicResponse> {
        var responseCombination: ResponseCombination<HomeDynamicResponse> = EmptyResponseCombination()
        // Copies the location map so the paging keys go into a fresh map; pageNo and slotId are
        // sent as strings, so a null slotId is sent as the text "null".
        val params = getLocationParams().toMutableMap()
        params.put("pageNo", pageNo.toString())
        params.put("slotId", slotId.toString())
        val json = Json { ignoreUnknownKeys = true }
        val client = AppServices.loggerFactory.getConfig()

        val response: WBResponse = client.send(
            ApiRequest("/bff/feed", HttpMethod.GET, params)
        )
        // Only a 2xx reply with a non-empty body counts as success
        val statusCode = response.httpStatusCode
        val result: ApiResult<String> = if (statusCode != null && statusCode in 200 until 300) {
            if (TextUtils.isEmpty(response.data)) {
                ErrorResult("data is null", response.httpStatusCode, IllegalArgumentException("data is null"))
            } else {
                SuccessResult(response.data!!)
            }
        } else {
            val message = if (!response.data.isNullOrBlank()) {
                response.data!!
            } else {
                "{\"responseCode\":${response.httpStatusCode}}"
            }
            ErrorResult(message, response.httpStatusCode, response.throwable)
        }
        // Same classification and decode as loadHome, except nothing is handed to
        // HomeFavouriteRepository and decode errors are not printed.
        if (result is SuccessResult) {
            try {
                val base = json.decodeFromString<Response<HomeDynamicNetworkResponse>>(
                    result.data
                )
                if ((base.responseCode == 200) && (base.data != null)) {
                    val homeDynamicResponse = base.data.toHomeDynamicResponse()
                    responseCombination = SuccessResponse(homeDynamicResponse)
                } else {
                    responseCombination = FailResponse(null)
                }
            } catch (e: Exception) {
                responseCombination = FailResponse(null)
            }
        }
        // Checked separately from the success branch; because result is always one of the two
        // types, only one of the branches runs.
        if (result is ErrorResult) {
            result.throwable?.printStackTrace()
            val key = "GLOBAL_NET_WORK_MONITOR_EVENT_KEY"
            val state: StateFlow<Any?> =
                FlowRegistry.getFlow(null,key)
            responseCombination = if (state.value != ConnectedState) {
                NetErrorResponse()
            } else {
                FailResponse(null)
            }
        }
        return responseCombination
    }

    /**
     * Reads the last location twice and the current city once; a missing location sends "0" for
     * that coordinate, a missing city sends an empty localId, and axes is always "WGS84".
     */
    suspend fun getLocationParams(): MutableMap<String, String> {
        val longitude = AppServices.dispatcherProvider.getLastLocation().info?.longitude ?: 0
        val latitude = AppServices.dispatcherProvider.getLastLocation().info?.latitude ?: 0
        val currentCity: CityBean? = AppServices.cityApi.loadLanguages()
        val currentCityId = currentCity?.localId ?: ""
        val axes = "WGS84"
        return mutableMapOf(
            "longitude" to longitude.toString(),
            "latitude" to latitude.toString(),
            "localId" to currentCityId,
            "axes" to axes
        )
    }
}
