/*
 * Sends a more_category_show analytics event through AppServices.settingsStore, passing the given
 * id as parentCateid.
 */
package app.more.category

import app.AppServices
import app.analytics.AnalyticsEvent

internal class TrackCategoryShow(private val parentCategoryId: String) {
    suspend operator fun invoke() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "more_category_show",
                mapOf("parentCateid" to parentCategoryId)
            )
        )
    }
}
