/*
 * Logs a region_switch_show event, without parameters, via the settings store.
 */
package app.chat.dialog

import app.AppServices
import app.analytics.trackEvent

/**
 * 上报 region_switch_show
 */
class RegionSwitchShowTracker() {
    suspend fun run() {
        trackEvent("region_switch_show", null, AppServices.settingsStore)
    }
}
