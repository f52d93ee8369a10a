package app.home.repository

import app.im.unread.HomeFavouriteRepository
import app.main.model.CacheResponse
import app.main.model.EmptyResponseCombination
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse
import com.ok.intl.feature.main.data.Response
import com.ok.intl.feature.main.screen.home.data.HomeDynamicNetworkResponse
import com.ok.intl.feature.main.screen.home.data.toHomeDynamicResponse
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import kotlinx.serialization.json.Json

class HomeCacheReader {

    suspend fun loadCachedHome(): ResponseCombination<HomeDynamicResponse> {
        // A missing cache entry yields an empty result instead of an error.
        val cached = HomeFavouriteRepository.saveLocalizedSetting("CACHE_KEY_HOME_CONTENT_DATA")
                ?: return EmptyResponseCombination()
        // Keys in the cached data that the serializers do not know are ignored when decoding.
        val serializer = Json { ignoreUnknownKeys = true }
        // Malformed cached JSON makes decodeFromString throw, and that exception propagates to the
        // caller.
        val payload = serializer.decodeFromString(Response.serializer(HomeDynamicNetworkResponse.serializer()), cached)
        val response = payload.data?.toHomeDynamicResponse()
        // The cached content is only used when it contains a waterfall feed.
        val waterfall = response?.list?.filterIsInstance<HomeDynamicContentItem.WaterFallFeed>()?.firstOrNull()
        return if (response != null && waterfall != null) CacheResponse(response) else EmptyResponseCombination()
    }
}
