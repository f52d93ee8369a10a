/*
 * Parses the root-category response body into CategoryData with the shared ApiJson settings; a
 * null body throws.
 */
package app.more.category

import app.api.ApiJson
import com.ok.intl.feature.main.screen.more.CategoryData
import com.dortefen.service.api.http.WBResponse

internal class DecodeRootCategories(private val response: WBResponse) {
    operator fun invoke(): CategoryData = ApiJson.json.decodeFromString(CategoryData.serializer(), response.data!!)
}
