package app.loading

/** A cache that app/image2/CacheClearAction empties, in the caller's coroutine. */
interface LoadCache {
    suspend fun clear()
}
