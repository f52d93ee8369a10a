/*
 * Logs a home_category_click analytics event for a tapped quick-access item when launched as a
 * coroutine, reporting its name, id and position.
 */
package app.dispatch9

import app.AppServices
import app.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class CategoryClickTracker(private val index: Int, private val item: QuickAccessItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The index is zero-based, so the first item reports icon_order 1.
        val position = index + 1
        AppServices.settingsStore.logEvent(AnalyticsEvent("home_category_click", mapOf(
            "icon_name" to item.text,
            "cateid" to item.id,
            "icon_order" to position.toString(),
        )))
    }
}
