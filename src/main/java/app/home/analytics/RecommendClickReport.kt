/*
 * Tracks a click on a home recommendation item as a home_recommend_click event.
 */
package app.home.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem

suspend fun HomeStreamLogger.RecommendClickReport(index: Int, requestId: String, item: HomeHorizonStreamItem) {
    // The event parameters are built from the item's position, its request id and the item itself.
    val originalMap = HomeStreamLogger.buildLogParams(this, index, requestId, item)
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "home_recommend_click",
            originalMap
        )
    )
}
