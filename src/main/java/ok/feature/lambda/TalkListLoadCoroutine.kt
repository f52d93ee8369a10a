/*
 * Runs one talk-list load: it checks login, connects, registers the view model as a listener,
 * fetches talks and maps each outcome onto the view model's connection and page states. A failure
 * to connect ends in DisconnectedState; the fetch ends in IdleState on both success and failure.
 */
package ok.feature.lambda

import app.chat.analytics.ChatListPageShowEvent
import app.AppServices
import connectstate.ConnectedState
import connectstate.ConnectingState
import connectstate.DisconnectedState
import connectstate.IdleState
import connectstate.LoadingState
import app.connection.ConnectionSnapshot
import kotlinx.coroutines.launch
import ui.state.LoadedState as ContentPage
import ui.state.ErrorState as EmptyPage
import ui.state.ErrorState as ErrorPage
import ui.state.LoadingState as LoadingPage
import pagestate.LoginRequiredPage

suspend fun talkListLoad(viewModel: TalkListViewModel) {
    // When restClient.logout() returns false, the page switches to login-required and nothing else
    // runs.
    if (!AppServices.restClient.logout()) {
        viewModel.loginState.value = LoginRequiredPage(null)
        return
    }
    val currentState = viewModel.connectState.value
    // Guards against overlapping loads: a connect or load already under way makes this call a
    // no-op.
    if (currentState in listOf(ConnectingState, LoadingState)) return
    // Content already on screen stays visible instead of being replaced by a loading page.
    if (viewModel.loginState.value != ContentPage) {
        viewModel.loginState.value = LoadingPage(false)
    }
    viewModel.connectState.value = ConnectingState

    val manager = AppServices.connection
    manager.connect()
    val status = manager.connectionStatus()
    if (status != ConnectionSnapshot.CONNECTED) {
        viewModel.connectState.value = DisconnectedState
        if (viewModel.loginState.value != ContentPage) {
            viewModel.loginState.value = ErrorPage(null)
        }
        return
    }
    manager.addListener(viewModel.selfRefs)
    viewModel.connectState.value = ConnectedState
    // ConnectedState is replaced at once by LoadingState, so observers that read only the latest
    // value may never see ConnectedState.
    viewModel.connectState.value = LoadingState
    manager.loadTalks()
        .onSuccess { talks ->
            viewModel.connectState.value = IdleState
            viewModel.pinnedTalks.value = talks
            val size = talks.size
            viewModel.analytics.scope.launch { AppServices.settingsStore.ChatListPageShowEvent(size) }
            // An empty list shows the empty page with a dialog config; EmptyPage and ErrorPage are
            // both aliases of ErrorState.
            if (viewModel.pinnedTalks.value.isEmpty()) {
                val dialogConfig = TalkListViewModel.createDialogConfig()
                viewModel.loginState.value = EmptyPage(dialogConfig)
            } else {
                viewModel.loginState.value = ContentPage
            }
        }
        .onFailure {
            viewModel.connectState.value = IdleState
            if (viewModel.loginState.value != ContentPage) {
                viewModel.loginState.value = ErrorPage(null)
            }
        }
}
