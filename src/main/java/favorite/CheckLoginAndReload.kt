package favorite

import app.AppServices
import app.loadstate.ErrorDialogState
import ui.state.LoadingFinished
import app.loadstate.MessageList
import localization.MessageContent
import kotlinx.coroutines.CoroutineScope

class CheckLoginAndReload(
    private val viewModel: FavoriteViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val config = AppServices.restClient
        var isLogin = config.logout()

        if (!isLogin) {
            viewModel.uiState.value = ErrorDialogState(
                MessageList(
                    MessageContent("", 2131820801, 4),
                    MessageContent("", 2131820948, 4)
                )
            )
        } else if (viewModel.uiState.value is ErrorDialogState) {
            // A successful check clears an error dialog left from an earlier failure, so the
            // reload below can run.
            viewModel.uiState.value = LoadingFinished
        }

        // Loading proceeds only when no error dialog remains after the check above.
        if (viewModel.uiState.value !is ErrorDialogState) {
            viewModel.loadNextPage()
        }
    }
}
