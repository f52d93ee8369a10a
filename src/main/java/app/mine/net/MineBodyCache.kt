/*
 * Keeps one MineBodyModel in memory, backed by a copy stored under a fixed key and loaded once, on
 * the main dispatcher, when the object is first used. Every method awaits that load before
 * touching the field, so an early save or clear is not overwritten when the load finishes.
 * getCachedBody returns the body only to the user it belongs to.
 */
package app.mine.net

import app.AppServices
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineBodyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object MineBodyCache {
    private var cachedBody: MineBodyModel? = null
    val scope = CoroutineScope(Dispatchers.Main).async {
        cachedBody = AppServices.notificationHelper.load("mine_body_local_key", MineBodyModel.serializer())
    }

    suspend fun getCachedBody(): MineBodyModel? {
        scope.await()
        val user = AppServices.restClient.loadSession()
        val serverUserId = user?.userId
        // The cached body is only valid for the user who is logged in now.
        if (serverUserId.isNullOrBlank() || serverUserId != cachedBody?.headerInfo?.userId) {
            // A null or blank session id, or a missing cached body or header, also lands here and
            // wipes the stored copy.
            clearCache()
            return null
        }
        return cachedBody
    }

    suspend fun clearCache() {
        scope.await()
        cachedBody = null
        AppServices.notificationHelper.delete("mine_body_local_key")
    }

    suspend fun saveCache(body: MineBodyModel) {
        scope.await()
        cachedBody = body
        AppServices.notificationHelper.save("mine_body_local_key", body, MineBodyModel.serializer())
    }
}
