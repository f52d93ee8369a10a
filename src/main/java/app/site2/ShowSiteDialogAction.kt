package app.site2

import analytics.AnalyticsEvent
import app.AppServices

object ShowSiteDialogAction {
    fun run() {
        val s = AppServices.settingsStore;
        // Opens the site dialog, then records a site_show analytics event.
        s.openDialog("dialog/core/site?params=start", "site")
        s.track(AnalyticsEvent("site_show", null))
    }
}
