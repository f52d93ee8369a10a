/*
 * Refreshes the talk list when restClient.logout() returns true and otherwise launches
 * releaseTalkListAction. The class wraps this check as a suspend listener that runs it for every
 * event, whatever the map holds.
 */
package ok.feature.lambda

import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch

suspend fun checkAndRefreshCoroutine(viewModel: TalkListViewModel) {
    if (AppServices.restClient.logout()) {
        viewModel.refresh()
    } else {
        // launch returns at once, so this function can finish before releaseTalkListAction does,
        // and the job is cancelled with the view model's scope.
        viewModel.viewModelScope.launch {
            releaseTalkListAction(viewModel)
        }
    }
}

/** The login-state listener TalkListViewModel registers for LoginEvent.LOGIN_STATE_CHANGE. */
class CheckAndRefreshCoroutine(
    private val viewModel: TalkListViewModel,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (Map<String, Any?>) -> Unit {
    override suspend fun invoke(event: Map<String, Any?>) = checkAndRefreshCoroutine(viewModel)
}
