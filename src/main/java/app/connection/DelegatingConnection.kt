package app.connection

import app.LazyHolder
import ok.feature.lambda.DeleteTalkAction

/**
 * Forwarding facade that implements ConnectionApi by resolving the connection held in
 * [holder] on each call. Calls that return a value fail while none is held; listener,
 * event and message calls are skipped instead.
 */
class DelegatingConnection : LazyHolder<ConnectionApi>(), ConnectionApi {
  /**
   * Reading the version also throws while nothing is held.
   */
  override val version: Int get() = impl().version
  override fun getSnapshot() = impl().getSnapshot()
  /**
   * Observers registered while nothing is held are dropped and not replayed later.
   */
  override fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit) { holder.value?.register(key, action) }
  override fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit) { holder.value?.unregister(key, action) }
  /**
   * Add and remove go to whichever connection is held at call time.
   */
  override fun addListener(listener: DeleteTalkAction) { holder.value?.addListener(listener) }
  override fun removeListener(listener: DeleteTalkAction) { holder.value?.removeListener(listener) }
  // Always forwards the connect-state event, whatever event is passed in.
  override fun observeConnectState(event: ImEvent, action: (state: String, text: String) -> Unit) {
    holder.value?.observeConnectState(ImEvent.ON_CONNECT_STATE_CHANGED, action)
  }
  override suspend fun awaitConnected() = impl().awaitConnected()
  override suspend fun connect(address: String, secure: Boolean) = impl().connect(address, secure)
  override suspend fun authenticate(token: String, send: Boolean) = impl().authenticate(token, send)
  override suspend fun subscribe(node: String, prefix: String, force: Boolean) = impl().subscribe(node, prefix, force)
  override suspend fun fetchConfig() = impl().fetchConfig()
  override suspend fun updateProfile(username: String, title: String, description: String, hide: String, showMode: String, about: String) =
    impl().updateProfile(username, title, description, hide, showMode, about)
  /**
   * With no connection held, the message is silently discarded.
   */
  override suspend fun sendMessage(text: String) {
    holder.value?.sendMessage(text)
  }

  /**
   * Throws NullPointerException when no connection is held, so every value-returning call fails
   * until one is set.
   */
  private fun impl(): ConnectionApi = holder.value!!
}
