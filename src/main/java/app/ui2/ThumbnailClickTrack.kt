/*
 * Sends a pic_thumbnail_click analytics event with a null payload through the settings store.
 */
package app.ui2

import app.AppServices
import app.analytics.AnalyticsEvent

internal suspend fun thumbnailClickTrack() {
    AppServices.settingsStore.track(AnalyticsEvent("pic_thumbnail_click", null))
}
