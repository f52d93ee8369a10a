package app.chat.im

import android.app.Application
import app.AppServices
import com.dortefen.service.api.im.WBTalk
import app.connection.ConnectionApi
import app.connection.ConnectionSnapshot
import app.connection.ImEvent
import app.login.bridge.LoginEvent
import chat.connection.ChatConnectionManager
import chat.connection.ChatSyncLambda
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
import im.cache.ErrorMsgCacheManager
import app.login.LogCallback
import talklist.TalkListViewModel
import talklist.UnreadCountTracker
import ok.feature.lambda.MultiLambda

/**
 * The IM service held in the connection slot. It connects and logs out the chat user through
 * [ChatConnectionManager], and its [stateHolder] follows the chat client's socket state, telling
 * the observers of [ImEvent.ON_CONNECT_STATE_CHANGED] each change.
 */
class ImManager(private val application: Application) : ConnectionApi {
    val connectionManager = ChatConnectionManager(application)
    val stateHolder = lazy(LogCallback(13) as () -> ChatStateHolder)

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
     * it ([ChatSyncLambda]); when it is the client's user already, its socket is opened again with a
     * fresh token. Signed out, the status stays as it is. From the first call on (the app's start,
     * [app.chat.startup.ChatStartupTask]), the chat user follows the login: a sign-in connects the new
     * user, a sign-out disconnects.
     */
    override suspend fun connect(): ConnectionSnapshot {
        val login = AppServices.restClient
        if (!followsLogin) {
            followsLogin = true
            login.register(LoginEvent.LOGIN_STATE_CHANGE) { if (login.logout()) connect() else logout() }
        }
        val session = login.loadSession()?.takeIf { it.userId.isNotEmpty() } ?: return connectionStatus()
        val info = login.refreshSession()
        return connect(User(session.userId, info?.userName.orEmpty(), info?.headPic.orEmpty()), chatTokenProvider)
    }

    private var followsLogin = false

    /** Loads the signed-in user's chat token from the backend ([ChatSyncLambda]: "" on failure); the client calls it off the main thread. */
    private val chatTokenProvider = TokenProvider { (runBlocking { ChatSyncLambda(connectionManager)(this) } as String?).orEmpty() }

    /** The IM unread count, posted for the messages tab's badge. */
    val unreadTracker = lazy(LogCallback(15) as () -> UnreadCountTracker)

    /** The messages that failed to send: loaded from storage when first used, saved when the app stops. */
    val errorCache = lazy { (LogCallback(14)() as ErrorMsgCacheManager).also { scope.launch { it.init() } } }

    /** The connected user's talks, as the chat service holds them. */
    val talks by lazy(MultiLambda(this, 23) as () -> TalkListViewModel)

    /** Every talk of the connected user, newest message first ([TalkListViewModel.loadTalks]). */
    override suspend fun loadTalks(): Result<List<WBTalk>> = talks.loadTalks()

    // The chat service's new-message and read events reach the talks' handlers (nothing else called them).
    init {
        ChatClient.instance().subscribeFor(events.ChatMessageSentEvent::class.java, events.ChannelMemberEvent::class.java) { event ->
            val talkId = event.cid.orEmpty().substringAfter(':')
            scope.launch(Dispatchers.Main) { if (event is events.ChannelMemberEvent) talks.onTalkReadUpdate(event.user.id, talkId) else talks.onNewMessageHandle(talkId) }
        }
    }
}
