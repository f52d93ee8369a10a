/*
 * Coroutine body that only calls dispatch on the shared resource provider; the second constructor
 * accepts an arity and a continuation and ignores both.
 */
package app.auth.flow

import app.AppServices
import app.util5.dispatch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class WaitSuspendLambda : suspend (CoroutineScope) -> Unit {
    constructor()
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?)
    override suspend operator fun invoke(scope: CoroutineScope) {
        AppServices.resourceProvider.dispatch()
    }
}
