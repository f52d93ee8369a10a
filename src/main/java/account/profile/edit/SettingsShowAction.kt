/*
 * Logs two analytics events in order: the settings screen showing, then its logout entry showing.
 */
package account.profile.edit

import app.AppServices
import app.analytics.AnalyticsEvent

class SettingsShowAction {

    suspend fun handle() {
        val tracker = AppServices.tracker
        tracker.track(AnalyticsEvent("settings_show", null))
        tracker.track(AnalyticsEvent("settings_logout_show", null))
    }
}
