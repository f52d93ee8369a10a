/*
 * Tracks the home_recommend_load analytics event for the recommend module, calling the analytics
 * service directly instead of going through logEvent.
 */
package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object HomeRecommendLoadTracker {
    suspend operator fun CoroutineScope.invoke() {
        // HomeToppicksLoadTracker sends this same event name, so modules_name=recommend is the
        // only thing that tells the two apart.
        AppServices.analytics.track(
            AnalyticsEvent(
                "home_recommend_load",
                StringBuilderHelper.paramsOf("modules_name", "recommend")
            )
        )
    }
}
