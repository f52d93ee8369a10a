/*
 * Logs a home_category_show event for a quick-access item, then records its one-based position in
 * the tracker's shown collection so later launches for that position skip the log.
 */
package app.dispatch9

import app.AppServices
import app.AnalyticsEvent
import app.chat.util2.CategoryTracker
import kotlinx.coroutines.CoroutineScope

class CategoryShowTracker(private val index: Int, private val tracker: CategoryTracker, private val item: QuickAccessItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val position = index + 1
        // Each position is reported only once
        if (!tracker.shown.contains(position)) {
            AppServices.settingsStore.logEvent(AnalyticsEvent("home_category_show", mapOf(
                "icon_name" to item.text,
                "cateid" to item.id,
                "icon_order" to position.toString(),
            )))
            // Without this add, every launch for the same position would log the event again.
            tracker.shown.add(position)
        }
    }
}
