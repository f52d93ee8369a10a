/*
 * Warms up the route through ReactUtils, using the app-wide resource provider. PageWarmupCoroutine
 * wraps the same call as a suspend function of a CoroutineScope.
 */
package app.dialogpage

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util5.ReactUtils

/**
 * 页面预热协程
 */
suspend fun pageWarmupCoroutine() {
    val resourceProvider = AppServices.resourceProvider
    ReactUtils.warmUpRoute(resourceProvider)
}

/** ScopeLauncher's default coroutine: [pageWarmupCoroutine]. */
@Suppress("UNUSED_PARAMETER")
internal class PageWarmupCoroutine(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pageWarmupCoroutine()
}
