/*
 * Tracks an impression of a home recommendation item once per request and position, skipping keys
 * already recorded in pendingEvents.
 */
package app.home.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem

suspend fun HomeStreamLogger.RecommendShowReport(
    requestId: String,
    index: Int,
    item: HomeHorizonStreamItem
) {
    //已上报过的ID不重复上报
    if (pendingEvents.contains(requestId + index)) {
        return
    }
    val originalMap = HomeStreamLogger.buildLogParams(this, index, requestId, item)
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "home_recommend_show",
            originalMap
        )
    )
    // The key joins requestId and index, so "abc" and 3 give "abc3". It is added only after
    // tracking returns.
    pendingEvents.add(requestId + index)
}
