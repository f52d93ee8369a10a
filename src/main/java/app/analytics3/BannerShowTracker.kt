package app.analytics3

import app.AppServices
import app.events.AnalyticsEvent
import app.util.MapUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Sends acc_banner_show with the banner id as its only parameter. The scope is unused.
 */
class BannerShowTracker(private val bannerId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.send(
            AnalyticsEvent(
                "acc_banner_show",
                MapUtils.toMap("banner_id" to bannerId)
            )
        )
    }
}
