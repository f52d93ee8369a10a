/*
 * Coroutine block that, once run, hands its stored result to the listener's deliver method.
 */
package app.calls

import app.items.ItemRef
import kotlinx.coroutines.CoroutineScope

class ResultHandlerLambda(
    private val result: ItemRef,
    private val handler: Listener
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.deliver(result)
    }
}
