package app.more.category

import app.AppServices

internal class TrackSearchClick() {
    operator fun invoke() {
        // Sends more_search_click with null parameters through settingsStore.
        trackEvent("more_search_click", null, AppServices.settingsStore)
    }
}
