package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends loading_failed_show with no extra parameters to the shared analytics.
 */
object LoadingFailedTracker {
    suspend operator fun CoroutineScope.invoke() {
        AppServices.analytics.track(AnalyticsEvent("loading_failed_show", null))
    }
}
