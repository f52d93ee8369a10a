/*
 * Records an analytics event when the phone code list is clicked, passing the selected area code,
 * or an empty string when there is no country code.
 */
package account.profile.edit

import app.AppServices
import app.analytics.AnalyticsEvent
import app.util.StringBuilderHelper
import com.ok.intl.login.settings.account.CountryCode

class PhoneCodeClickAction(
    private val repository: EditProfileViewModel,
    private val countryCode: CountryCode?
) {
    suspend fun invoke() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "acc_prof_phone_code_list_click",
                StringBuilderHelper.buildParamMap("click_phone_code", countryCode?.areaCode ?: "")
            )
        )
    }
}
