/*
 * Parses the response body into CategoryData with the shared ApiJson settings; a null body throws
 * before parsing starts.
 */
package app.more.category

import app.api.ApiJson
import com.ok.intl.feature.main.screen.more.CategoryData
import com.dortefen.service.api.http.WBResponse

internal class DecodeChildCategories(private val response: WBResponse) {
    /**
     * Callers call this only after checking that data is non-empty, so the !! does not fire on
     * their path.
     */
    operator fun invoke(): CategoryData = ApiJson.json.decodeFromString(CategoryData.serializer(), response.data!!)
}
