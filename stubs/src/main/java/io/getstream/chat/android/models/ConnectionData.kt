// Stand-in for Stream Chat's io.getstream.chat.android.models.ConnectionData (stream-chat-android,
// not served here): what a successful connectUser yields.
package io.getstream.chat.android.models

/** The connected [user] and the id of this connection. */
data class ConnectionData(val user: User, val connectionId: String)
