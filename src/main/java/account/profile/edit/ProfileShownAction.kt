/*
 * When the screen is shown, this asks the view model to fetch phone codes, then logs the show
 * event.
 */
package account.profile.edit

import app.AppServices
import app.util.StringBuilderHelper

class ProfileShownAction(
    private val repository: EditProfileViewModel
) {
    suspend fun invoke() {
        repository.fetchPhoneCodes()
        StringBuilderHelper.trackEvent("acc_prof_show", null, AppServices.settingsStore)
    }
}
