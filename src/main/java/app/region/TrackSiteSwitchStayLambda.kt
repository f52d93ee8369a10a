package app.region

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsEvent

class TrackSiteSwitchStayLambda(
    private val viewModel: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current site is read and the stay click tracked before the dialog closes.
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["current_site"] = viewModel.logger.value.first
        AppServices.analyticsTracker.track(AnalyticsEvent("site_switch_stay_click", map))

        AppServices.router.submit()
    }
}
