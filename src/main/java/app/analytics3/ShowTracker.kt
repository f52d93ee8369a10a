package app.analytics3

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends acc_show with no parameters. The scope is unused.
 */
class ShowTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(AnalyticsEvent("acc_show", null))
    }
}
