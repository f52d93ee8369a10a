package app.chat.dialog

import app.AppServices
import tracking.track

/**
 * 按条款类型上报点击
 *
 * @param type
 */
class RegionTermsClickTracker(private val type: String) {
    suspend fun run() {
        // Only "terms" and "privacy" are tracked, and any other type sends no event.
        when (type) {
            "terms" -> {
                "region_switch_terms_click".track(
                    null, AppServices.settingsStore
                )
            }

            "privacy" -> {
                "region_switch_privacy_click".track(
                    null, AppServices.settingsStore
                )
            }

            else -> {

            }
        }
    }
}
