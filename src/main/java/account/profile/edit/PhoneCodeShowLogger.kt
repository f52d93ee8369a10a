package account.profile.edit

import analytics.event.AnalyticsEvent
import app.AppServices
import util.MapUtils

/**
 * Tracks the phone code show event, with showPhoneCode under the key show_phone_code.
 */
class PhoneCodeShowLogger(private val showPhoneCode: String) {
    suspend fun log() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "acc_prof_phone_code_show",
                MapUtils.mapOf(Pair("show_phone_code", showPhoneCode))
            )
        )
    }
}
