/*
 * Sends one analytics event for the user's answer to the location prompt, named from the page's
 * source, with the alert type and result "1" when granted or "0" otherwise.
 */
package app.map2

import app.AppServices
import app.analytics.AnalyticsEvent

internal class AuthClickReporter(
    private val viewModel: MapLocationViewModel,
    private val alertType: String,
    private val granted: Boolean
) {
    suspend operator fun invoke() {
        // The name reads pageTransParams when called, so a prior setParams changes it.
        AppServices.settingsStore.track(
            AnalyticsEvent(
                name = "${viewModel.pageTransParams.source}_authorization_location_click",
                params =
                    mapOf(
                        "alert_type" to alertType,
                        "result" to (if (granted) "1" else "0")
                    )
            )
        )
    }
}
