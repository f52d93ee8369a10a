/*
 * Opens the site dialog with params=start, then records a site_show analytics event.
 */
package app.site2

import app.analytics.AnalyticsEvent
import app.AppServices

object ShowSiteDialogAction {
    suspend fun run() {
        val s = AppServices.settingsStore
        AppServices.router.open("dialog/core/site?params=start")
        s.track(AnalyticsEvent("site_show", null))
    }
}
