/*
 * Packages a result and listener as a coroutine block that, once run, passes both to the wrapped
 * call's deliver method.
 */
package app.calls

import app.items.ItemRef
import kotlinx.coroutines.CoroutineScope

class CallDispatchLambda(
    private val call: WrappedCall,
    private val result: ItemRef,
    private val callbackListener: Listener
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        call.deliver(
            result,
            callbackListener
        )
    }
}
