/*
 * Suspend function object that ignores its scope and submits the resolved resource without
 * payload; the extra constructor discards both arguments.
 */
package app.chat.dialog

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResetDialogLambda() : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?) : this()
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend fun invoke() {
        AppServices.resolveResource().submit()
    }
}
