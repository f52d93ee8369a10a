/*
 * Launched by FavoriteClickHandler in its remove mode with the parameters it built. The map may
 * hold null values and goes to the event as is.
 */
package favorite

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the favourite_remove_click analytics event with the given parameters.
 */
internal class FavoriteRemoveClickLog(
    private val map: kotlin.collections.Map<String, String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(
            AnalyticsEvent("favourite_remove_click", map)
        )
    }
}
