/*
 * Sends an analytics event with the caller's parameters.
 */
package app.chat.startup

import app.AppServices
import app.notify.AnalyticsEvent

internal suspend fun trackEventSuspend(prefix1: String, prefix2: String, params: HashMap<String, String>) {
    // The name is built as in trackAuthStatusSuspend, and params is passed as given.
    AppServices.analytics.track(AnalyticsEvent("${prefix1}_${prefix2}", params))
}
