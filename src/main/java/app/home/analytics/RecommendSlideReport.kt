package app.home.analytics

import app.AppServices
import app.analytics.trackEvent

suspend fun HomeStreamLogger.RecommendSlideReport() {
    // Sent without params; no index or item data is attached.
    trackEvent("home_recommend_slide", null, AppServices.settingsStore)
}
