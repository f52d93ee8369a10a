/*
 * Tracks an acc_banner_show analytics event through AppServices.settingsStore, with a single-entry
 * map that links banner_id to the given bannerId.
 */
package app.analytics3

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class BannerShowTracker(private val bannerId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "acc_banner_show",
                mapOf("banner_id" to bannerId)
            )
        )
    }
}
