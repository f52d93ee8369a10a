package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Records no_network_show with no parameters through the shared analytics.
 */
object NoNetworkShowTracker {
    suspend operator fun CoroutineScope.invoke() {
        AppServices.analytics.track(AnalyticsEvent("no_network_show", null))
    }
}
