package app.region

import analytics.AnalyticsEvent
import app.AppServices
import kotlinx.coroutines.CoroutineScope

class SwitchLanguageLogger(private val viewModel: ScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val params = mutableMapOf<String, Any>()
        // Both values are read when this launched coroutine runs, so whether they come before or
        // after the locale change depends on its dispatcher.
        val currentSite = viewModel.logger.state.value.first
        params += "current_site" to currentSite
        val switchSite = viewModel.repository.countryFlow.value.code
        params += "switch_site" to switchSite
        val event = AnalyticsEvent("site_switch_language_click", params)
        AppServices.settingsStore.track(event)
    }
}
