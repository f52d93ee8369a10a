package app.analytics3

import app.AppServices
import app.events.AnalyticsEvent
import app.util.MapUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Sends acc_post_show with the post number, as a string, as its only parameter.
 */
class PostShowTracker(private val postNumber: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.send(
            AnalyticsEvent(
                "acc_post_show",
                MapUtils.toMap("post_number" to postNumber)
            )
        )
    }
}
