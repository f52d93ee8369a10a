/*
 * Tracks a no_network_show event without params through settingsStore, ignoring the scope it
 * receives.
 */
package favorite

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class LogNoNetworkShow : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val settingsStore = AppServices.settingsStore
        settingsStore.track(AnalyticsEvent("no_network_show", null))
    }
}
