/*
 * Sends an analytics event that carries only the authorization status.
 */
package app.chat.startup

import app.AppServices
import app.notify.AnalyticsEvent

internal suspend fun trackAuthStatusSuspend(authStatus: String, prefix1: String, prefix2: String) {
    // The event name joins the prefixes with an underscore, so "city" and "open" give "city_open".
    AppServices.analytics.track(AnalyticsEvent("${prefix1}_${prefix2}", hashMapOf("authorization_status" to authStatus)))
}
