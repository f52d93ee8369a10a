// Stand-in for Stream Chat's DisconnectedEvent (stream-chat-android, not served here): the
// "connection.disconnected" event the socket hands its subscribers, with its cause.
package io.getstream.chat.android.client.events

import events.ChatEvent
import io.getstream.chat.android.client.clientstate.DisconnectCause
import java.util.Date

class DisconnectedEvent(
    type: String,
    createdAt: Date,
    val rawCreatedAt: String?,
    val disconnectCause: DisconnectCause,
) : ChatEvent(type, null, createdAt)
