/*
 * Handles a back click by logging it, then either showing the save popup or dispatching a route
 * away. Which branch runs depends on the saved flag.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import app.AppServices
import app.util.StringBuilderHelper
import app.util5.ReactUtils

class BackClickAction(
    private val savedState: MutableState<Boolean>,
    private val popupState: MutableState<Boolean>
) {
    suspend fun invoke() {
        // The click is logged before the branch, so it is recorded on both paths.
        StringBuilderHelper.trackEvent("acc_prof_back_click", null, AppServices.settingsStore)
        
        if (savedState.value) {
            popupState.value = true
            StringBuilderHelper.trackEvent("profile_save_popup_show", null, AppServices.settingsStore)
        } else {
            ReactUtils.dispatchRoute(AppServices.resourceProvider)
        }
    }
}
