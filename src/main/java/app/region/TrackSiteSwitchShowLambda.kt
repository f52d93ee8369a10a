package app.region

import app.AppServices
import com.dortefen.service.api.locale.CountryInfo
import kotlinx.coroutines.CoroutineScope
import notify.AnalyticsEvent

class TrackSiteSwitchShowLambda(
    private val viewModel: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A LinkedHashMap keeps the event keys in insertion order.
        val map: MutableMap<String, kotlin.Any?> = LinkedHashMap()
        // Fails with ClassCastException if either state value is not of the expected type.
        map["current_site"] = (viewModel.deps.state.value as Pair<*, *>).first
        map["switch_site"] = (viewModel.repository.state.value as CountryInfo).code
        AppServices.analyticsTracker.track(AnalyticsEvent("site_switch_show", map))
    }
}
