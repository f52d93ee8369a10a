/*
 * Runs the resource provider's transaction as a suspend call, and wraps it as a coroutine body
 * that takes a scope.
 */
package app.chat.startup

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import transaction.executeInTransaction

internal suspend fun initialLoadSuspend() {
    AppServices.resourceProvider.executeInTransaction()
}

/** ScopeLauncher variant 2's coroutine: [initialLoadSuspend]. */
@Suppress("UNUSED_PARAMETER")
internal class InitialLoadSuspend(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = initialLoadSuspend()
}
