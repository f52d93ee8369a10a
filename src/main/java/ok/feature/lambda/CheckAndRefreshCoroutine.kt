package ok.feature.lambda

import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch

suspend fun checkAndRefreshCoroutine(viewModel: TalkListViewModel) {
    if (AppServices.restClient.logout()) {
        viewModel.refresh()
    } else {
        // launch returns at once; the action runs in viewModelScope and is cancelled with the view
        // model, not with this caller.
        viewModel.viewModelScope.launch {
            releaseTalkListAction(viewModel)
        }
    }
}
