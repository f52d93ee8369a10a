/*
 * Turns a Location into URL-encoded JSON text for a city-switch parameter by copying it into a
 * CityApiBean, serializing that with the repository's Json instance, and encoding the result as
 * UTF-8.
 */
package app.region

import com.ok.intl.feature.city.repo.CityApiBean
import com.ok.intl.feature.city.site.data.Location
import java.net.URLEncoder
import kotlinx.serialization.encodeToString
import kotlinx.coroutines.CoroutineScope

/**
 * 参数构建单元
 * 将 Location 转换为 CityApiBean，序列化后进行 URL 编码
 */
class ResolveCitySwitchParamsBlock(
    private val repository: RegionRepository,
    private val location: Location
) : suspend (CoroutineScope) -> String {
    
    /**
     * Null localId, country, name and countryName become empty strings, and the other fields pass
     * through unchanged; form encoding turns {"a":1} into %7B%22a%22%3A1%7D.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): String {
        // 构建 CityApiBean 对象
        val cityApiBean = CityApiBean(
            localId = location.localId.orEmpty(),
            latitude = location.latitude,
            longitude = location.longitude,
            childrenCount = location.childrenCount,
            postCode = location.postCode,
            country = location.country.orEmpty(),
            name = location.name.orEmpty(),
            pathName = location.pathName,
            countryName = location.countryName.orEmpty()
        )
        
        // 将 CityApiBean 序列化为 JSON 字符串
        val jsonStr = repository.json.encodeToString(cityApiBean)
        
        // URL 编码，确保特殊字符正确传输
        return URLEncoder.encode(jsonStr, "UTF-8")
    }
}
