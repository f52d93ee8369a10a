package app.region

import app.api.ApiJson
import com.ok.intl.feature.city.site.data.LocationResponse
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 数据解析单元
 * 将响应的 data 字段反序列化为 LocationResponse
 */
class ParseResponseBlock(
    private val response: WBResponse
) : suspend (CoroutineScope) -> LocationResponse {
    
    /**
     * Throws NullPointerException when the response has no data, and a serialization exception
     * when the JSON doesn't match LocationResponse.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): LocationResponse {
        // 直接解析 data 字段为 JSON 字符串
        val dataStr = response.data!!
        
        // 使用配置好的 ApiJson 进行反序列化
        return ApiJson.json.decodeFromString<LocationResponse>(dataStr)
    }
}
