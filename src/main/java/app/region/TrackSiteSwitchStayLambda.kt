package app.region

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import notify.AnalyticsEvent
import app.util5.ReactUtils

class TrackSiteSwitchStayLambda(
    private val viewModel: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current site is read and the stay click tracked before the settings store refresh
        // runs.
        val map: MutableMap<String, kotlin.Any?> = LinkedHashMap()
        map["current_site"] = (viewModel.deps.state.value as Pair<*, *>).first
        AppServices.analyticsTracker.track(AnalyticsEvent("site_switch_stay_click", map))

        ReactUtils.update(AppServices.settingsStore)
    }
}
