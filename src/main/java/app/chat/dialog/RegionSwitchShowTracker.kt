package app.chat.dialog

import app.AppServices
import tracking.track

/**
 * 上报 region_switch_show
 */
class RegionSwitchShowTracker() {
    /**
     * Sends region_switch_show with no extra parameters.
     */
    suspend fun run() {
        "region_switch_show".track(null, AppServices.settingsStore)
    }
}
