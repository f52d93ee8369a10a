package app.chat.dialog

import app.AppServices
import tracking.track

/**
 * 上报 region_switch_confirm_click
 */
class RegionSwitchConfirmTracker() {
    /**
     * Sends region_switch_confirm_click with no extra parameters.
     */
    suspend fun run() {
        "region_switch_confirm_click".track(null, AppServices.settingsStore)
    }
}
