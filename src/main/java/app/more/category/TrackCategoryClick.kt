/*
 * Sends a more_category_click analytics event through AppServices.settingsStore, with the category
 * id and the selection state encoded as "1" or "0".
 */
package app.more.category

import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.feature.main.screen.more.CateItem

internal class TrackCategoryClick(private val selected: Boolean, private val categoryItem: CateItem) {
    suspend operator fun invoke() {
        val result = if (selected) "1" else "0"
        val itemCateid = categoryItem.categoryId
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "more_category_click",
                mapOf("result" to result, "cateid" to itemCateid)
            )
        )
    }
}
