/*
 * Tracks a no_network_click event with no params. As a suspend function type it fits any
 * scope-taking callback, and it ignores the scope.
 */
package favorite

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class LogNoNetworkClick : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val settingsStore = AppServices.settingsStore

        settingsStore.track(AnalyticsEvent("no_network_click", null))
    }
}
