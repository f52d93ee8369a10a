package app.chat.im

import android.app.Application
import app.AppServices
import app.chat.util2.CommonUtils
import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Filters
import app.connection.ConnectionApi
import app.connection.ConnectionSnapshot
import app.connection.ImEvent
import chat.connection.ChatConnectionManager
import chat.connection.ChatStateHolder
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The IM service held in the connection slot. It connects and logs out the chat user through
 * [ChatConnectionManager], and its [stateHolder] follows the chat client's socket state, telling
 * the observers of [ImEvent.ON_CONNECT_STATE_CHANGED] each change.
 */
class ImManager(private val application: Application) : ConnectionApi {
    val connectionManager = ChatConnectionManager(application)
    val stateHolder = lazy { ChatStateHolder() }

    // Unconfined runs the collector inside the client's state change, so connectionStatus() is
    // already current when a connect returns.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    init {
        scope.launch {
            ChatClient.instance().clientState.connectionState.collect { state ->
                stateHolder.value.updateStatus(
                    when (state) {
                        ConnectionState.Connected -> ConnectionSnapshot.CONNECTED
                        ConnectionState.Connecting -> ConnectionSnapshot.CONNECTING
                        ConnectionState.Offline -> ConnectionSnapshot.DISCONNECTED
                    }
                )
            }
        }
    }

    override fun connectionStatus(): ConnectionSnapshot = stateHolder.value.status

    override fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit) =
        stateHolder.value.register(key, action)

    override fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit) =
        stateHolder.value.unregister(key, action)

    /** [action] gets the status name and the holder's text on each change of [event]. */
    override fun observeConnectState(event: ImEvent, action: (state: String, text: String) -> Unit) {
        register(event) { action(stateHolder.value.status.name, stateHolder.value.text.value.orEmpty()) }
    }

    /** Connects [user], or reconnects it when it is already the client's user. */
    override suspend fun connect(user: User, tokenProvider: TokenProvider): ConnectionSnapshot {
        connectionManager.reconnectUser(user, tokenProvider)
        return connectionStatus()
    }

    override suspend fun logout() = connectionManager.logout()

    /** Reconnects the chat client's current user; with none connected the status stays as it is. */
    override suspend fun connect(): ConnectionSnapshot {
        runCatching { ChatClient.instance().getCurrentUser()?.let { ChatClient.instance().reconnectSocket().await().getOrThrow() } }
            .onFailure { AppServices.cityNavigator.log("IntlIM", "[connect]长连接手动重新连接失败", it, null) }
        return connectionStatus()
    }

    /**
     * Every talk of the connected user, newest message first: pages through the user's
     * "messaging" channels until an empty page. Fails when no chat user is connected.
     */
    override suspend fun loadTalks(): Result<List<WBTalk>> = runCatching {
        val client = ChatClient.instance()
        val id = client.getCurrentUser()?.id ?: throw IllegalStateException("当前用户id为空")
        val filter = Filters.and(Filters.eq("type", ChatChannel.TYPE), Filters.`in`("members", listOf(id)))
        val talks = mutableListOf<WBTalk>()
        var offset = 0
        while (true) {
            val page = client.queryChannels(QueryChannelsRequest(filter, offset)).await().getOrThrow()
            if (page.isEmpty()) break
            talks += page.mapNotNull { CommonUtils.toWBTalk(it) }
            offset += page.size
        }
        talks
    }
}
