package app.main.model

import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse

/**
 * 缓存页面数据
 */
data class CacheResponse(
    override val data: HomeDynamicResponse?,
) : ResponseCombination<HomeDynamicResponse>(ResponseFlag.CACHE, data, null) {
    /**
     * Message is always null, so only data is printed.
     */
    override fun toString(): String = "Cache(data=$data)"
}
