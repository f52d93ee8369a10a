package userrepo

import kotlinx.coroutines.CoroutineScope

class SaveMapLambda(private val dbLayer: UserRepository) {

    /**
     * Each call overwrites the previous value rather than merging into it.
     */
    suspend fun awaitMap(mapScope: CoroutineScope) {
        // Publishes the current cache snapshot to the state flow.
        dbLayer.signState.value = dbLayer.cacheLayer.snapshot()
    }
}
