/*
 * Calls the given FetchStateContinuation's run once when invoked; the scope argument is not used.
 */
package onboarding

import app.fetch.FetchStateContinuation
import kotlinx.coroutines.CoroutineScope

class ActionCoroutine(private val action: FetchStateContinuation) {
    suspend operator fun invoke(scope: CoroutineScope) {
        action.run()
    }
}
