package app.image2

import app.loading.LoadCache

/**
 * @brief 캐시 비우기 호출
 */
class CacheClearAction(private val cache: LoadCache) {
    suspend operator fun invoke() {
        // Runs in the caller's coroutine.
        cache.clear()
    }
}
