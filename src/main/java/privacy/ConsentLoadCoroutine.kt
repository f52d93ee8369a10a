package privacy

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block for scope.launch. It ignores the given scope and only goes back through the
 * router, which closes the topmost dialog.
 */
internal class ConsentLoadCoroutine : suspend (CoroutineScope) -> Unit {
    constructor()
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?)
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.router.submit()
    }
}
