package app.connection

import app.events2.EventRegistry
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
}
