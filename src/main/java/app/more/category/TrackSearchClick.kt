/*
 * Sends a more_search_click analytics event with no parameters through AppServices.settingsStore.
 */
package app.more.category

import app.AppServices
import app.analytics.AnalyticsEvent

internal class TrackSearchClick() {
    suspend operator fun invoke() {
        AppServices.settingsStore.track(AnalyticsEvent("more_search_click", null))
    }
}
