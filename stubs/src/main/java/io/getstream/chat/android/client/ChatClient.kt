// Stand-in for Stream Chat's io.getstream.chat.android.client.ChatClient (stream-chat-android, not
// served here): a local replacement that keeps the connected user, its token and the socket state
// in memory, with only the members the project's code calls.
package io.getstream.chat.android.client

import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The chat client. A user is connected with a token from its [TokenProvider]; a blank token, a
 * throwing provider or a timeout fails the connect and leaves the client offline.
 */
class ChatClient private constructor() {
    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    private val user = MutableStateFlow<User?>(null)
    private var tokenProvider: TokenProvider? = null
    private var token: String? = null
    private val connections = AtomicInteger()

    val clientState: ClientState = object : ClientState {
        override val connectionState: StateFlow<ConnectionState> = this@ChatClient.connectionState
        override val user: StateFlow<User?> = this@ChatClient.user
    }

    fun getCurrentUser(): User? = user.value

    /** Connects [user]; fails while another user is connected, as the service's client does. */
    fun connectUser(user: User, tokenProvider: TokenProvider, timeoutMilliseconds: Long? = null): Call<ConnectionData> = Call {
        val current = this.user.value
        if (current != null) {
            return@Call Result.Failure(Error.GenericError("User cannot be set until the previous one is disconnected: ${current.id}"))
        }
        this.tokenProvider = tokenProvider
        openSocket(user, timeoutMilliseconds)
    }

    /** Opens the socket again for the connected user, loading a fresh token. */
    fun reconnectSocket(): Call<Unit> = Call {
        val current = user.value
            ?: return@Call Result.Failure(Error.GenericError("No user is connected"))
        user.value = null
        when (val result = openSocket(current, null)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> result
        }
    }

    /** Drops the connected user and its token. */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = Call {
        user.value = null
        token = null
        tokenProvider = null
        connectionState.value = ConnectionState.Offline
        Result.Success(Unit)
    }

    private suspend fun openSocket(user: User, timeoutMilliseconds: Long?): Result<ConnectionData> {
        connectionState.value = ConnectionState.Connecting
        val loaded = runCatching {
            val provider = tokenProvider!!
            withTimeout(timeoutMilliseconds ?: Long.MAX_VALUE) {
                withContext(Dispatchers.IO) { provider.loadToken() }
            }
        }
        val newToken = loaded.getOrNull()
        if (newToken.isNullOrBlank()) {
            connectionState.value = ConnectionState.Offline
            val cause = loaded.exceptionOrNull()
            return Result.Failure(
                if (cause != null) Error.ThrowableError("Token load failed for ${user.id}", cause)
                else Error.GenericError("Empty token for ${user.id}")
            )
        }
        token = newToken
        this.user.value = user
        connectionState.value = ConnectionState.Connected
        return Result.Success(ConnectionData(user, "${user.id}-${connections.incrementAndGet()}"))
    }

    companion object {
        private val client by lazy { ChatClient() }

        /** The process-wide client; this local replacement needs no API key to build it. */
        fun instance(): ChatClient = client
    }
}
