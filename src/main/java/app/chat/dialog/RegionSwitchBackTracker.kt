/*
 * Logs a region_switch_back_click event with no parameters through the settings store.
 */
package app.chat.dialog

import app.AppServices
import app.analytics.trackEvent

/**
 * 上报 region_switch_back_click
 */
class RegionSwitchBackTracker() {
    suspend fun run() {
        trackEvent("region_switch_back_click", null, AppServices.settingsStore)
    }
}
