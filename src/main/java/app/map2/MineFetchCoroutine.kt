package app.map2

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that goes back through the router with no result each time it runs.
 */
internal fun fetchMine(): suspend CoroutineScope.() -> Unit = {
    val route = AppServices.router
    route.submit()
}

/** ScopeLauncher variant 0's coroutine: the block [fetchMine] returns. */
@Suppress("UNUSED_PARAMETER")
internal class MineFetchCoroutine(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchMine()(scope)
}
