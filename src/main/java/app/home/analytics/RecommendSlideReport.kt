/*
 * Reports the home_recommend_slide event through the shared settings store.
 */
package app.home.analytics

import app.AppServices
import app.tracking.StringBuilderHelper

suspend fun HomeStreamLogger.RecommendSlideReport() {
    StringBuilderHelper.reportEvent("home_recommend_slide", null, AppServices.settingsStore)
}
