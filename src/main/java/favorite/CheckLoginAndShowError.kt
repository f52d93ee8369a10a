/*
 * Runs on login state change events. When restClient.logout() returns false, it replaces the UI
 * state with the login prompt error. On true it leaves the state alone and loads nothing, and the
 * params map is never read.
 */
package favorite

import app.AppServices
import com.ok.intl.R
import ui.state.ErrorInfo
import ui.state.ErrorState
import localization.MessageContent

class CheckLoginAndShowError(
    private val viewModel: FavoriteViewModel
) {
    suspend operator fun invoke(params: Map<String, Any?>) {
        val restClient = AppServices.restClient
        val isLogin = restClient.logout()

        if (!isLogin) {
            viewModel.uiState.value = ErrorState(
                ErrorInfo(
                    null, null,
                    MessageContent("", R.string.favorite_login_tip),
                    MessageContent("", R.string.favorite_login),
                    null
                )
            )
        }
    }
}
