/*
 * Prepares the React module through ReactUtils with the app-wide resource provider; the scope
 * passed in is unused.
 */
package onboarding

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope

class PrepareModuleCoroutine {
    suspend operator fun invoke(scope: CoroutineScope) {
        val resourceProvider = AppServices.resourceProvider
        ReactUtils.prepareModule(resourceProvider)
    }
}
