/*
 * Runs as a suspending step on a CoroutineScope but ignores that scope. It asks ReactUtils to load
 * common params with the resource provider, a null argument and two requests from RequestFactory.
 */
package app.carrier

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.request.RequestFactory
import app.util5.ReactUtils

class CarrierInitializer() : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?) : this()
    override suspend fun invoke(scope: CoroutineScope) = initialize()
    suspend fun initialize() {
        ReactUtils.loadCommonParams(
            AppServices.resourceProvider,
            null,
            RequestFactory.create(),
            RequestFactory.createContent()
        )
    }
}
