/*
 * Closing the save popup logs the click, then dispatches a route without saving anything.
 */
package account.profile.edit

import app.AppServices
import app.util.StringBuilderHelper
import app.util5.ReactUtils

class PopupCloseClickAction {
    suspend fun invoke() {
        StringBuilderHelper.trackEvent("profile_save_popup_close_click", null, AppServices.settingsStore)
        ReactUtils.dispatchRoute(AppServices.resourceProvider)
    }
}
