package app.region

import app.AppServices
import kotlinx.coroutines.CoroutineScope

class LoadSitesLambda : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused; only the dialog is closed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.router.submit()
    }
}
