/*
 * Builds a site_switch_language_click event and passes it to the settings store's track. The
 * event's current_site is the first element of the view model's logger value, and its switch_site
 * is the code of its repository value.
 */
package app.region

import app.analytics.AnalyticsEvent
import app.AppServices
import kotlinx.coroutines.CoroutineScope

class SwitchLanguageLogger(private val viewModel: ScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val params = mutableMapOf<String, String?>()
        val currentSite = viewModel.logger.value.first
        params += "current_site" to currentSite
        val switchSite = viewModel.repository.value.code
        params += "switch_site" to switchSite
        val event = AnalyticsEvent("site_switch_language_click", params)
        AppServices.settingsStore.track(event)
    }
}
