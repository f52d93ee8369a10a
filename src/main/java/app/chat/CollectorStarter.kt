/*
 * Starts five router coroutines in the router's viewModelScope and registers its connect-state
 * listener with the IM event center.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.connection.ImEvent
import app.im.ImClient
import kotlinx.coroutines.launch

class CollectorStarter(private val viewModel: ChatPageViewModel) {
    suspend fun start() {
        val router = viewModel.router
        // Each launch returns at once, so start never waits on any collector. All five are
        // cancelled when that viewModelScope is cleared.
        router.viewModelScope.launch { router.observeChatFlows() }
        router.viewModelScope.launch { router.collectStateFlow() }
        router.viewModelScope.launch { router.loadLastReadTalk() }
        router.viewModelScope.launch { router.connectionWatcher() }
        router.viewModelScope.launch { router.collectConnectionState() }
        ImClient.eventCenter.register(ImEvent.ON_CONNECT_STATE_CHANGED, router.connectStateListener)
    }
}
