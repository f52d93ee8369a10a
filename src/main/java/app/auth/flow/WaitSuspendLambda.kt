package app.auth.flow

import app.AppServices
import app.util5.dispatch
import kotlinx.coroutines.CoroutineScope

internal class WaitSuspendLambda : suspend CoroutineScope.() -> Unit {
    /**
     * Only dispatches; unlike ClearLoadingLambda, no loading flag is touched.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        AppServices.resourceProvider.dispatch()
    }
}
