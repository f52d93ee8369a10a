/*
 * Maps a terms type to a click event. "terms" and "privacy" each log their own event with no
 * parameters, and any other type sends nothing.
 */
package app.chat.dialog

import app.AppServices
import app.analytics.trackEvent

/**
 * 按条款类型上报点击
 *
 * @param type
 */
class RegionTermsClickTracker(private val type: String) {
    suspend fun run() {
        // Matching is exact and case-sensitive.
        when (type) {
            "terms" -> {
                trackEvent("region_switch_terms_click", 
                    null, AppServices.settingsStore
                )
            }

            "privacy" -> {
                trackEvent("region_switch_privacy_click", 
                    null, AppServices.settingsStore
                )
            }

            else -> {

            }
        }
    }
}
