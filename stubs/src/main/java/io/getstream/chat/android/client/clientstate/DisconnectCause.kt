// Stand-in for Stream Chat's DisconnectCause (stream-chat-android, not served here): why the chat
// socket went from connected to disconnected, as its listeners are told.
package io.getstream.chat.android.client.clientstate


sealed class DisconnectCause {
    object NetworkNotAvailable : DisconnectCause() { override fun toString() = "NetworkNotAvailable" }
    object WebSocketNotAvailable : DisconnectCause() { override fun toString() = "WebSocketNotAvailable" }
    data class Error(val error: io.getstream.result.Error.NetworkError?) : DisconnectCause()
    data class UnrecoverableError(val error: io.getstream.result.Error.NetworkError?) : DisconnectCause()
    object ConnectionReleased : DisconnectCause() { override fun toString() = "ConnectionReleased" }
}
