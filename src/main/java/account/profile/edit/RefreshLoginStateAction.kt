/*
 * Refreshes the router, and can be run directly or as a suspend lambda taking a CoroutineScope.
 */
package account.profile.edit

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util5.refresh

class RefreshLoginStateAction() : suspend (CoroutineScope) -> Unit {
    /**
     * Both arguments are ignored, so this constructor builds the same object as the empty one.
     */
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?) : this()
    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        AppServices.router.refresh()
    }
}
