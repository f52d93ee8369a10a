/*
 * Calls the navigate extension on the shared resource provider. It can run as a suspend block that
 * takes a scope, which it ignores.
 */
package app.mapcard

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util5.navigate

class OpenMapNavigationCoroutine() : suspend (CoroutineScope) -> Unit {
    /**
     * Both arguments are discarded, and the result is the same as the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?) : this()
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        AppServices.resourceProvider.navigate()
    }
}
