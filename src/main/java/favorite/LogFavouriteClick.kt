/*
 * Sends a favourite_click analytics event through settingsStore. Each param value is turned into
 * its string form, and null values stay null.
 */
package favorite

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class LogFavouriteClick(
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val settingsStore = AppServices.settingsStore

        settingsStore.send(
            AnalyticsEvent(
                name = "favourite_click",
                params = params.mapValues { it.value?.toString() }
            )
        )
    }
}
