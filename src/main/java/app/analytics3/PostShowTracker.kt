/*
 * Tracks an acc_post_show analytics event through AppServices.settingsStore, with a single-entry
 * map that links post_number to the given postNumber.
 */
package app.analytics3

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class PostShowTracker(private val postNumber: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "acc_post_show",
                mapOf("post_number" to postNumber)
            )
        )
    }
}
