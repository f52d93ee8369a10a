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
import app.login.bridge.LoginEvent
import com.ok.intl.im.core.token.TokenRepository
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
import kotlinx.coroutines.runBlocking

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

    /**
     * Connects the app's signed-in user as the chat user, with the token the app backend issues for
     * it ([TokenRepository]); when it is the client's user already, its socket is opened again with a
     * fresh token. Signed out, the status stays as it is. From the first such connect on, the chat
     * user follows the login: a sign-in connects the new user, a sign-out disconnects.
     */
    override suspend fun connect(): ConnectionSnapshot {
        val login = AppServices.restClient
        val session = login.loadSession()?.takeIf { it.userId.isNotEmpty() } ?: return connectionStatus()
        if (!followsLogin) {
            followsLogin = true
            login.register(LoginEvent.LOGIN_STATE_CHANGE) { if (login.logout()) connect() else logout() }
        }
        val info = login.refreshSession()
        return connect(User(session.userId, info?.userName.orEmpty(), info?.headPic.orEmpty()), chatTokenProvider)
    }

    private var followsLogin = false

    /** Loads the signed-in user's chat token from the backend; the client calls it off the main thread. */
    private val chatTokenProvider = TokenProvider { runBlocking { TokenRepository.token() } }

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
