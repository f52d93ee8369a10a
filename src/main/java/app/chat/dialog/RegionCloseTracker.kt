package app.chat.dialog

import app.AppServices
import tracking.track

/**
 * 上报 region_close_btn_click
 */
class RegionCloseTracker() {
    /**
     * Sends region_close_btn_click with no extra parameters.
     */
    suspend fun run() {
        "region_close_btn_click".track(null, AppServices.settingsStore)
    }
}
