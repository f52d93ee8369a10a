/*
 * Tracks a home_slide analytics event that carries direction=down, sending it straight to the
 * analytics service.
 */
package app.home.tracking

import app.AppServices
import app.analytics.AnalyticsEvent
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

object HomeSlideDownTracker {

    suspend operator fun CoroutineScope.invoke() {
        // HomeSlideTracker uses the same event name but sends no parameters, so only this
        // direction parameter separates the two.
        AppServices.analytics.track(
            AnalyticsEvent(
                "home_slide",
                StringBuilderHelper.paramsOf("direction", "down")
            )
        )
    }
}
