/*
 * Uses the same branch as the back click but does not log a click: when the saved flag is set it
 * shows the save popup and logs that, otherwise it dispatches a route.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import app.AppServices
import app.util.StringBuilderHelper
import app.util5.ReactUtils

class ProfileSavePopupAction(
    private val savedState: MutableState<Boolean>,
    private val popupState: MutableState<Boolean>
) {
    suspend fun invoke() {
        if (savedState.value) {
            popupState.value = true
            StringBuilderHelper.trackEvent("profile_save_popup_show", null, AppServices.settingsStore)
        } else {
            ReactUtils.dispatchRoute(AppServices.resourceProvider)
        }
    }
}
