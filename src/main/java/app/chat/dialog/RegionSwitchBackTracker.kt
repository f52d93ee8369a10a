package app.chat.dialog

import app.AppServices
import tracking.track

/**
 * 上报 region_switch_back_click
 */
class RegionSwitchBackTracker() {
    /**
     * Sends region_switch_back_click with no extra parameters.
     */
    suspend fun run() {
        "region_switch_back_click".track(null, AppServices.settingsStore)
    }
}
