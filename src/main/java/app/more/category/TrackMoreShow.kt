package app.more.category

import app.AppServices

internal class TrackMoreShow() {
    operator fun invoke() {
        // Launched by LoadRootCategories after a successful root load; sends more_show without
        // parameters.
        trackEvent("more_show", null, AppServices.settingsStore)
    }
}
