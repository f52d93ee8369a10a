// Stand-in for Stream Chat's io.getstream.chat.android.models.Message (stream-chat-android, not
// served here): a chat message, with the fields the project's code reads and builds, in the
// library's order.
package io.getstream.chat.android.models

import java.util.Date

/** A message: its [id] and channel [cid] (both set by the client when sent), [text], sender and time, attachments, reactions, replies, pinning, moderation and poll. */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val html: String = "",
    val parentId: String? = null,
    val command: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val mentionedUsersIds: List<String> = emptyList(),
    val mentionedUsers: List<User> = emptyList(),
    val replyCount: Int = 0,
    val deletedReplyCount: Int = 0,
    val reactionCounts: Map<String, Int> = emptyMap(),
    val reactionScores: Map<String, Int> = emptyMap(),
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val type: String = "",
    val latestReactions: List<Reaction> = emptyList(),
    val ownReactions: List<Reaction> = emptyList(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val updatedLocallyAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val user: User = User(),
    val extraData: Map<String, Any> = emptyMap(),
    val silent: Boolean = false,
    val shadowed: Boolean = false,
    val i18n: Map<String, String> = emptyMap(),
    val showInChannel: Boolean = false,
    val channelInfo: ChannelInfo? = null,
    val replyTo: Message? = null,
    val replyMessageId: String? = null,
    val pinned: Boolean = false,
    val pinnedAt: Date? = null,
    val pinExpires: Date? = null,
    val pinnedBy: User? = null,
    val threadParticipants: List<User> = emptyList(),
    val skipPushNotification: Boolean = false,
    val skipEnrichUrl: Boolean = false,
    val moderationDetails: MessageModerationDetails? = null,
    val moderation: Moderation? = null,
    val messageTextUpdatedAt: Date? = null,
    val poll: Poll? = null,
) {
    /** The text translated into [language] (its i18n entry "<language>_text"), or empty without one. */
    fun getTranslation(language: String): String = i18n["${language}_text"].orEmpty()
}
