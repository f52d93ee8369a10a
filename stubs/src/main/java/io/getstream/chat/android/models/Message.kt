// Stand-in for Stream Chat's io.getstream.chat.android.models.Message (stream-chat-android, not
// served here): a chat message, with only the fields the project's code reads.
package io.getstream.chat.android.models

import java.util.Date

/** A message: its [id] and channel [cid] (both set by the client when sent), [text], sender and time. */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val parentId: String? = null,
)
