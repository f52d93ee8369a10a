/*
 * Hands the card's image address to ReactUtils.u with the "core/gallery" uri, JSON-encoded as a
 * list.
 */
package app.chat.image

import app.AppServices
import app.util5.ReactUtils
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// 打开原图
class GalleryLoadCoroutine(private val item: ChatImageCardItem) {
    suspend fun load() {
        // The list always holds exactly one entry, so an imageUrl of a.jpg is sent as ["a.jpg"].
        ReactUtils.u(
            AppServices.resourceProvider,
            uri = "core/gallery",
            params = mapOf("list" to Json.encodeToString(listOf(item.imageUrl))),
        )
    }
}
