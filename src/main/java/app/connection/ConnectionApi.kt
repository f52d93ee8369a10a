package app.connection

import app.events2.EventRegistry
import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.User

/**
 * Events from this source are observed by ImEvent key; DelegatingConnection forwards those calls.
 */
interface ConnectionApi : EventRegistry {
  fun connectionStatus(): ConnectionSnapshot
  fun observeConnectState(event: ImEvent, action: (state: String, text: String) -> Unit)

  /** Connects [user] to the chat service with the token [tokenProvider] loads; returns the status after. */
  suspend fun connect(user: User, tokenProvider: TokenProvider): ConnectionSnapshot
  suspend fun logout()

  /** Opens the socket again for the connected chat user, if any; returns the status after. */
  suspend fun connect(): ConnectionSnapshot

  /** All talks of the connected chat user, newest message first. */
  suspend fun loadTalks(): Result<List<WBTalk>>
}
