/*
 * Wraps a suspend block that waits until ReactUtils.awaitState returns for the app's resource
 * provider, ignoring the scope it is given.
 */
package app.bundle

import app.AppServices
import app.util5.ReactUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReadyStateLambda : suspend (CoroutineScope) -> Unit {
    constructor()
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?)
    override suspend fun invoke(scope: CoroutineScope) {
        ReactUtils.awaitState(AppServices.resourceProvider)
    }
}
