// Stand-in for Stream Chat's io.getstream.chat.android.models.Channel (stream-chat-android, not
// served here): a chat channel, with only the fields the project's code reads.
package io.getstream.chat.android.models

import java.util.Date

/**
 * A chat channel, named by its [type] and [id], with its [members], its [messages] oldest first,
 * the time of its newest message, the custom fields it was created with, and whether the querying
 * user has muted or pinned it, and how many messages that user has not read.
 */
data class Channel(
    val type: String = "",
    val id: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val lastMessageAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
    val muted: Boolean = false,
    val pinned: Boolean = false,
    val unreadCount: Int = 0,
    /** The user who created the channel. */
    val createdBy: User = User(),
) {
    /** The channel's full id, "type:id". */
    val cid: String get() = "$type:$id"
}
