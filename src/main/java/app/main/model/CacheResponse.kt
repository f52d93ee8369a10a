package app.main.model

import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse

/**
 * 缓存页面数据
 */
data class CacheResponse(
    override val data: HomeDynamicResponse?,
) : ResponseCombination(ImageItem.CACHE, data, null, null) {
    /**
     * Message and the last base argument are always null, so only data is printed.
     */
    override fun toString(): String = "Cache(data=$data)"
}
