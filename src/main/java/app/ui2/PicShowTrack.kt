/*
 * Sends a pic_show analytics event with a null payload through the settings store.
 */
package app.ui2

import app.AppServices
import app.analytics.AnalyticsEvent

internal suspend fun picShowTrack() {
    AppServices.settingsStore.track(AnalyticsEvent("pic_show", null))
}
