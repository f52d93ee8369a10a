/*
 * Updates the profile and acts on the pair the view model returns: the first flag closes the popup
 * and the second dispatches a route. Invoking it on a coroutine scope forwards to the plain
 * invoke.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import app.AppServices
import app.util5.ReactUtils
import com.ok.intl.login.settings.account.EditProfileParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveProfileAction2(
    private val params: EditProfileParams?,
    private val repository: EditProfileViewModel,
    private val popupState: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        // With null params nothing happens: the popup stays open and no route is dispatched.
        if (params == null) return
        
        val result = repository.updateProfile(params)
        // A null result likewise leaves both the popup and the route untouched.
        result?.let {
            if (it.first) {
                popupState.value = false
            }
            if (it.second) {
                ReactUtils.dispatchRoute(AppServices.resourceProvider)
            }
        }
    }
}
