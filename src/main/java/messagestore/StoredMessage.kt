package messagestore

import app.reaction.ReactionEntity
import attachmentstore.StoredAttachment
import channelstore.StoredChannelInfo
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.offline.repository.domain.message.internal.AnswerEntity
import io.getstream.chat.android.offline.repository.domain.message.internal.VoteEntity
import java.util.Date

// The chat offline store's message rows (Stream's offline entities; written from their callers,
// app/ui/util/ViewHelpers.kt toMessage, toReplyMessage and toPoll).

/** A stored message's own columns; users, the reply and the poll are kept by id. */
data class StoredMessageData(
    val id: String, val cid: String, val userId: String, val text: String = "", val html: String = "", val type: String = "",
    val syncStatus: SyncStatus = SyncStatus.COMPLETED, val replyCount: Int = 0, val deletedReplyCount: Int = 0,
    val createdAt: Date? = null, val createdLocallyAt: Date? = null, val updatedAt: Date? = null,
    val updatedLocallyAt: Date? = null, val deletedAt: Date? = null,
    val mentionedUsersId: List<String> = emptyList(), val mentionedUsersIds: List<String> = emptyList(),
    val reactionCounts: Map<String, Int> = emptyMap(), val reactionScores: Map<String, Int> = emptyMap(),
    val parentId: String? = null, val command: String? = null, val shadowed: Boolean = false,
    val i18n: Map<String, String> = emptyMap(), val showInChannel: Boolean = false, val channelInfo: StoredChannelInfo? = null,
    val silent: Boolean = false, val extraData: Map<String, Any> = emptyMap(), val replyToId: String? = null,
    val pinned: Boolean = false, val pinnedAt: Date? = null, val pinExpires: Date? = null, val pinnedByUserId: String? = null,
    val threadParticipantsIds: List<String> = emptyList(), val skipPushNotification: Boolean = false,
    val skipEnrichUrl: Boolean = false, val moderationDetails: StoredModerationDetails? = null,
    val moderation: StoredModeration? = null, val messageTextUpdatedAt: Date? = null, val pollId: String? = null,
)

/** Stored moderation details: [a] original text, [b] action's raw value, [c] error message. */
data class StoredModerationDetails(val a: String, val b: String, val c: String)

/** Stored moderation: [a] action, [b] original text, [c] text harms, [d] image harms, [e] blocklist matched, [f] semantic filter matched, [g] platform circumvented. */
data class StoredModeration(
    val a: String, val b: String, val c: List<String>, val d: List<String>, val e: String?, val f: String?, val g: Boolean,
)

/** A stored message with its attachments and reactions. */
data class StoredMessage(
    val data: StoredMessageData,
    val attachments: List<StoredAttachment> = emptyList(),
    val latestReactions: List<ReactionEntity> = emptyList(),
    val ownReactions: List<ReactionEntity> = emptyList(),
)

/** A stored message that another one replies to, with its attachments. */
data class StoredReplyMessage(val data: StoredMessageData, val attachments: List<StoredAttachment> = emptyList())

/** A stored poll option: [a] id, [b] text. */
data class StoredOption(val a: String, val b: String)

/** A stored poll; votes and answers keep their voters by id. */
data class StoredPoll(
    val id: String, val name: String, val description: String, val options: List<StoredOption>, val votingVisibility: String?,
    val enforceUniqueVote: Boolean, val maxVotesAllowed: Int, val allowUserSuggestedOptions: Boolean, val allowAnswers: Boolean,
    val voteCountsByOption: Map<String, Int>, val votes: List<VoteEntity>, val ownVotes: List<VoteEntity>,
    val createdAt: Date, val updatedAt: Date, val closed: Boolean, val answers: List<AnswerEntity>,
)
