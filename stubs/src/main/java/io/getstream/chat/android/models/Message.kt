// Stand-in for Stream Chat's io.getstream.chat.android.models.Message (stream-chat-android, not
// served here): a chat message, with only the fields the project's code reads.
package io.getstream.chat.android.models

import java.util.Date

/** A message: its [id] and channel [cid] (both set by the client when sent), [text], sender and time, attachments, extra data, update and deletion times. */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
    val attachments: List<Attachment> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val parentId: String? = null,
)
