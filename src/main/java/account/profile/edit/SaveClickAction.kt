/*
 * Saving from the popup logs the click, updates the profile when parameters exist, and then
 * dispatches a route. It can also run as a coroutine block, because invoking it on a scope
 * forwards to the plain invoke.
 */
package account.profile.edit

import app.AppServices
import app.util.StringBuilderHelper
import app.util5.ReactUtils
import com.ok.intl.login.settings.account.EditProfileParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveClickAction(
    private val params: EditProfileParams?,
    private val repository: EditProfileViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        StringBuilderHelper.trackEvent("profile_save_popup_save_click", null, AppServices.settingsStore)
        
        // With null params the update is skipped, but the route is still dispatched below.
        if (params != null) {
            repository.updateProfile(params)
        }
        
        ReactUtils.dispatchRoute(AppServices.resourceProvider)
    }
}
