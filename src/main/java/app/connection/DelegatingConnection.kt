package app.connection

import app.LazyHolder
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.User

/**
 * Forwarding facade that implements ConnectionApi by resolving the connection held in
 * [holder] on each call. Calls that return a value fail while none is held; event
 * calls are skipped instead.
 */
class DelegatingConnection : LazyHolder<ConnectionApi>(), ConnectionApi {
  override fun connectionStatus() = impl().connectionStatus()
  /**
   * Observers registered while nothing is held are dropped and not replayed later.
   */
  override fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit) { holder.value?.register(key, action) }
  override fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit) { holder.value?.unregister(key, action) }
  // Always forwards the connect-state event, whatever event is passed in.
  override fun observeConnectState(event: ImEvent, action: (state: String, text: String) -> Unit) {
    holder.value?.observeConnectState(ImEvent.ON_CONNECT_STATE_CHANGED, action)
  }
  override suspend fun connect(user: User, tokenProvider: TokenProvider) = impl().connect(user, tokenProvider)
  override suspend fun logout() = impl().logout()
  override suspend fun connect() = impl().connect()
  override suspend fun loadTalks() = impl().loadTalks()

  /**
   * Throws NullPointerException when no connection is held, so every value-returning call fails
   * until one is set.
   */
  private fun impl(): ConnectionApi = holder.value!!
}
