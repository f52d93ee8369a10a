/*
 * Calls the wrapped FlowInternals' readAction whenever awaitRead is invoked.
 */
package flow

import kotlinx.coroutines.CoroutineScope

class InvokeSuspendLambda(private val api: FlowInternals) {

    suspend fun awaitRead(readScope: CoroutineScope) {
        api.readAction()
    }
}
