package app.region

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import app.util5.ReactUtils

class LoadSitesLambda : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused; only the settings store is refreshed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ReactUtils.update(AppServices.settingsStore)
    }
}
