package account.profile.edit

import app.AppServices
import app.analytics.AnalyticsEvent

class ProfileShownAction(
    private val repository: EditProfileViewModel
) {
    suspend fun invoke() {
        repository.fetchPhoneCodes()
        // Tracked only after fetchPhoneCodes returns; a throw there skips the event.
        AppServices.settingsStore.track(AnalyticsEvent("acc_prof_show", null))
    }
}
