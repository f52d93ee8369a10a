package app.startup3

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Runs inline in the calling coroutine; the given scope is unused.
 */
class StartupPrefetch : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ReactUtils.preload(AppServices.resourceProvider)
    }
}
