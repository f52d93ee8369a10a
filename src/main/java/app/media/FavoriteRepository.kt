package app.media

import app.AppServices
import app.api.ApiJson
import app.api.ApiRequest
import app.api.HttpMethod
import app.core2.ConnectedState
import app.flow.FlowRegistry
import app.main.model.FailResponse
import app.main.model.NetErrorResponse
import app.main.model.SuccessResponse
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.favorite.data.FavoriteData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerializationException

/**
 * Fetches the signed-in user's favourites page by page (`GET /smartProbe/api/favourite`, the
 * resource the cards add to and remove from), for FavoriteListLoader.
 */
class FavoriteRepository {
    /**
     * Page [pageNo] (from 1) of [pageSize] favourites: success when the body's responseCode is 200;
     * an HTTP error or empty body is a network error while offline, else a failure.
     */
    suspend fun loadFavorites(pageNo: Int, pageSize: Int): ResponseCombination<FavoriteData> {
        val response = AppServices.loggerFactory.getConfig().send(
            ApiRequest("/smartProbe/api/favourite", HttpMethod.GET, mapOf("pageNo" to pageNo.toString(), "pageSize" to pageSize.toString()))
        )
        val code = response.httpStatusCode
        if (code == null || code !in 200 until 300 || response.data.isNullOrEmpty()) {
            response.throwable?.printStackTrace()
            val state: StateFlow<Any?> = FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY")
            return if (state.value != ConnectedState) NetErrorResponse() else FailResponse(code.toString())
        }
        return try {
            val page = ApiJson.json.decodeFromString(FavoriteData.serializer(), response.data!!)
            if (page.responseCode == 200) SuccessResponse(page) else FailResponse(page.responseMsg)
        } catch (e: SerializationException) {
            FailResponse(e.message)
        }
    }
}
