package app.rn.tools

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ScopeLauncher variant 18's coroutine. The first commit's body is not in the tree; written from the
 * hub, whose other coroutines (captures: none) each close the current page through the router.
 */
@Suppress("UNUSED_PARAMETER")
internal class LaunchRouteCoroutine(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppServices.router.submit()
}
