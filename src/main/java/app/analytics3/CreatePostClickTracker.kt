/*
 * Sends an acc_creat_a_post_click analytics event through AppServices.settingsStore, with the
 * given postNumber stored under post_number in a one-entry map.
 */
package app.analytics3

import app.AppServices
import app.events.AnalyticsEvent
import app.util.MapUtils
import kotlinx.coroutines.CoroutineScope

class CreatePostClickTracker(private val postNumber: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.send(
            AnalyticsEvent(
                "acc_creat_a_post_click",
                MapUtils.toMap("post_number" to postNumber)
            )
        )
    }
}
