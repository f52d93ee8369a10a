package app.startup3

import app.AppServices
import app.util5.ReactUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Goes back (the router's submit with no result). Runs inline in the calling coroutine; the given
 * scope is unused.
 */
class StartupPrefetch : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?)
    override suspend fun invoke(p1: CoroutineScope) {
        ReactUtils.preload(AppServices.resourceProvider)
    }
}
