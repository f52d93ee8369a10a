/*
 * Turns each connect-state event into a connection state on the view model; the event map itself
 * is ignored, and only a connected status triggers a talk-list refresh.
 */
package ok.feature.lambda

import android.util.Log
import app.AppServices
import connectstate.ConnectedState
import connectstate.ConnectingState
import connectstate.DisconnectedState

class ConnectStatusHandler(private val viewModel: TalkListViewModel) : suspend (Map<String, Any?>) -> Unit {
    /** Registered for ImEvent.ON_CONNECT_STATE_CHANGED: each status change is handled. */
    override suspend fun invoke(event: Map<String, Any?>) = handle()

    fun handle() {
        val connectStatus = AppServices.connection.connectionStatus()
        Log.d("IMTalkListViewModel", "connectStatus = $connectStatus")
        // This branches on the enum's ordinal, so reordering its constants changes the mapping;
        // any ordinal above 2 leaves the state unchanged.
        when (connectStatus.ordinal) {
            0 -> viewModel.connectState.value = ConnectingState
            1 -> viewModel.connectState.value = DisconnectedState
            2 -> {
                viewModel.connectState.value = ConnectedState
                viewModel.refresh()
            }
        }
    }
}
