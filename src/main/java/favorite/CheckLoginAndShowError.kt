package favorite

import app.AppServices
import app.loadstate.ErrorDialogState
import app.loadstate.MessageList
import localization.MessageContent

class CheckLoginAndShowError(
    private val viewModel: FavoriteViewModel
) {
    suspend operator fun invoke(params: Map<String, Any?>) {
        val restClient = AppServices.restClient
        val isLogin = restClient.logout()

        // Only a false result raises the error dialog; on true, uiState is left exactly as it was.
        if (!isLogin) {
            viewModel.uiState.value = ErrorDialogState(
                MessageList(
                    MessageContent("", 2131820801, 4),
                    MessageContent("", 2131820948, 4)
                )
            )
        }
    }
}
