/*
 * Tracks the load of the toppicks module, reported under the home_recommend_load event name.
 */
package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object HomeToppicksLoadTracker {
    suspend operator fun CoroutineScope.invoke() {
        // The event name matches HomeRecommendLoadTracker, so only modules_name=toppicks tells the
        // two loads apart.
        AppServices.analytics.track(
            AnalyticsEvent(
                "home_recommend_load",
                StringBuilderHelper.paramsOf("modules_name", "toppicks")
            )
        )
    }
}
