// Stand-in for Stream Chat's io.getstream.chat.android.models.ConnectionState (stream-chat-android,
// not served here): the socket state of the chat client.
package io.getstream.chat.android.models

/** The chat client's connection to its service. */
sealed class ConnectionState {
    /** A user is connected. */
    data object Connected : ConnectionState()

    /** A connect is in progress. */
    data object Connecting : ConnectionState()

    /** No user is connected. */
    data object Offline : ConnectionState()
}
