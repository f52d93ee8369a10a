// Stand-in for Stream Chat's thread models (io.getstream.chat.android.models.Thread, ThreadParticipant,
// ChannelUserRead; stream-chat-android, not served here), with only the fields the project's code reads.
package io.getstream.chat.android.models

import java.util.Date

/** A thread under [parentMessageId]: its replies, participants and each reader's unread count. */
data class Thread(
    val parentMessageId: String = "",
    val participantCount: Int = 0,
    val threadParticipants: List<ThreadParticipant> = emptyList(),
    val lastMessageAt: Date? = null,
    val updatedAt: Date? = null,
    val latestReplies: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
)

/** A user taking part in a thread. */
data class ThreadParticipant(val user: User) {
    val userId: String get() = user.id
}

/** How many messages [user] has not read. */
data class ChannelUserRead(
    val user: User,
    val unreadMessages: Int = 0,
    val lastReceivedEventDate: Date? = null,
    val lastRead: Date? = null,
    val lastReadMessageId: String? = null,
) {
    constructor(user: User, lastReceivedEventDate: Date?, unreadMessages: Int, lastRead: Date?, lastReadMessageId: String?) :
        this(user, unreadMessages, lastReceivedEventDate, lastRead, lastReadMessageId)
}
