package app.connection

import app.events2.EventRegistry
import ok.feature.lambda.DeleteTalkAction

/**
 * Events from this source are observed by ImEvent key; DelegatingConnection forwards those calls.
 */
interface ConnectionApi : EventRegistry {
  val version: Int

  fun getSnapshot(): ConnectionSnapshot
  fun addListener(listener: DeleteTalkAction)
  fun removeListener(listener: DeleteTalkAction)
  fun observeConnectState(event: ImEvent, action: (state: String, text: String) -> Unit)

  suspend fun awaitConnected(): Result<ConnectionSnapshot>
  suspend fun connect(address: String, secure: Boolean): Result<ConnState>
  suspend fun authenticate(token: String, send: Boolean): Result<AuthResult>
  suspend fun subscribe(node: String, prefix: String, force: Boolean): Result<Any>

  /**
   * A null result means no config was returned; callers must handle it.
   */
  suspend fun fetchConfig(): Pair<Int, ConfigSnapshot>?
  suspend fun updateProfile(
    username: String,
    title: String,
    description: String,
    hide: String,
    showMode: String,
    about: String,
  ): Any?

  suspend fun sendMessage(text: String)
}
