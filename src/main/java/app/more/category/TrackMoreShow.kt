/*
 * Sends a more_show event with no parameters; LoadRootCategories fires it after a root load
 * succeeds.
 */
package app.more.category

import app.AppServices
import app.analytics.AnalyticsEvent

internal class TrackMoreShow() {
    suspend operator fun invoke() {
        AppServices.settingsStore.track(AnalyticsEvent("more_show", null))
    }
}
