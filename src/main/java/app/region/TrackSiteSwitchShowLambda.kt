/*
 * Sends a site_switch_show analytics event whose map holds the first element of the view model's
 * logger value as current_site and the repository value's code as switch_site.
 */
package app.region

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsEvent

class TrackSiteSwitchShowLambda(
    private val viewModel: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["current_site"] = viewModel.logger.value.first
        map["switch_site"] = viewModel.repository.value.code
        AppServices.analyticsTracker.track(AnalyticsEvent("site_switch_show", map))
    }
}
