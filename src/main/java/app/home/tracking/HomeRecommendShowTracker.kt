/*
 * Tracks a home_recommend_show event for one waterfall feed item, with parameters built by
 * HomeStreamTracker from the shared tracker state.
 */
package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import kotlinx.coroutines.CoroutineScope

class HomeRecommendShowTracker(
    private val params: HomeStreamTracker,
    private val item: HomeDynamicContentItem
) {
    suspend operator fun CoroutineScope.invoke() {
        // The item must be a WaterFallFeed, or the cast throws ClassCastException. Its feedIndex
        // serves as the position, "recommend" is the category, and feedItem is the logged item.
        AppServices.analytics.track(
            AnalyticsEvent(
                "home_recommend_show",
                HomeStreamTracker.buildLogParams(
                    params,
                    (item as HomeDynamicContentItem.WaterFallFeed).feedIndex,
                    "recommend",
                    item.feedItem
                )
            )
        )
    }
}
