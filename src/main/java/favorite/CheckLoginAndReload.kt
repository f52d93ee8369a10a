/*
 * Checks login through restClient and either shows a login prompt error or loads favorites. When
 * restClient.logout() returns false the state becomes ErrorState, so the final guard skips
 * loading. When it returns true, any old ErrorState is cleared so loading can run.
 */
package favorite

import app.AppServices
import com.ok.intl.R
import ui.state.ErrorInfo
import ui.state.ErrorState
import ui.state.LoadingFinished
import localization.MessageContent
import kotlinx.coroutines.CoroutineScope

class CheckLoginAndReload(
    private val viewModel: FavoriteViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val config = AppServices.restClient
        var isLogin = config.logout()

        if (!isLogin) {
            viewModel.uiState.value = ErrorState(
                ErrorInfo(
                    null, null,
                    MessageContent("", R.string.favorite_login_tip),
                    MessageContent("", R.string.favorite_login),
                    null
                )
            )
        } else if (viewModel.uiState.value is ErrorState) {
            // Without clearing the earlier error here, the guard below would still skip
            // loadNextPage after a successful login.
            viewModel.uiState.value = LoadingFinished
        }

        if (viewModel.uiState.value !is ErrorState) {
            viewModel.loadNextPage()
        }
    }
}
