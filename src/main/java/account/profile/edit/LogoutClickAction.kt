/*
 * Logs two analytics events in order: the logout click, then the logout popup showing.
 */
package account.profile.edit

import app.AppServices
import app.analytics.AnalyticsEvent

class LogoutClickAction {

    suspend fun handle() {
        val tracker = AppServices.tracker
        tracker.track(AnalyticsEvent("settings_logout_click", null))
        tracker.track(AnalyticsEvent("logout_popup_show", null))
    }
}
