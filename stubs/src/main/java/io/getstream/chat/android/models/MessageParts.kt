// Stand-in for Stream Chat's message parts in io.getstream.chat.android.models (stream-chat-android,
// not served here): sync status, reactions, channel info, moderation and polls, with the fields the
// project's code reads and builds, in the library's order.
package io.getstream.chat.android.models

import java.util.Date

/** Whether a locally made change has reached the service. */
enum class SyncStatus(val status: Int) {
    SYNC_NEEDED(-1), COMPLETED(1), FAILED_PERMANENTLY(2), IN_PROGRESS(3), AWAITING_ATTACHMENTS(4);

    companion object {
        @JvmStatic fun fromInt(status: Int): SyncStatus? = entries.firstOrNull { it.status == status }
    }
}

/** One user's reaction of [type] to a message. */
data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val score: Int = 0,
    val user: User? = null,
    val userId: String = "",
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val extraData: Map<String, Any> = emptyMap(),
    val enforceUnique: Boolean = false,
)

/** The channel a message belongs to, as carried on the message. */
data class ChannelInfo(val cid: String?, val name: String?, val image: String?, val memberCount: Int = 0, val type: String?)

/** What moderation did with a message. */
enum class MessageModerationAction(val rawValue: String) {
    BOUNCE("MESSAGE_RESPONSE_ACTION_BOUNCE"), FLAG("MESSAGE_RESPONSE_ACTION_FLAG"), BLOCK("MESSAGE_RESPONSE_ACTION_BLOCK");

    companion object {
        @JvmStatic fun fromRawValue(rawValue: String): MessageModerationAction =
            entries.firstOrNull { it.rawValue == rawValue } ?: throw IllegalArgumentException("Unknown moderation action: $rawValue")
    }
}

/** A moderated message's original text, the action taken and its error message. */
data class MessageModerationDetails(val originalText: String, val action: MessageModerationAction, val errorMsg: String)

/** The moderation service's action. */
enum class ModerationAction(val value: String) {
    BOUNCE("bounce"), FLAG("flag"), REMOVE("remove"), SHADOW("shadow");

    companion object {
        @JvmStatic fun fromValue(value: String): ModerationAction =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown moderation action: $value")
    }
}

/** A message's moderation result. */
data class Moderation(
    val action: ModerationAction,
    val originalText: String,
    val textHarms: List<String>,
    val imageHarms: List<String>,
    val blocklistMatched: String?,
    val semanticFilterMatched: String?,
    val platformCircumvented: Boolean,
)

/** Whether a poll's voters are shown. */
enum class VotingVisibility { PUBLIC, ANONYMOUS }

/** A poll option. */
data class Option(val id: String, val text: String)

/** One vote for an option. */
data class Vote(val id: String, val pollId: String, val optionId: String, val createdAt: Date, val updatedAt: Date, val user: User?)

/** A free-text answer to a poll. */
data class Answer(val id: String, val pollId: String, val text: String, val createdAt: Date, val updatedAt: Date, val user: User?)

/** A poll attached to a message. */
data class Poll(
    val id: String,
    val name: String,
    val description: String,
    val options: List<Option>,
    val votingVisibility: VotingVisibility,
    val enforceUniqueVote: Boolean,
    val maxVotesAllowed: Int,
    val allowUserSuggestedOptions: Boolean,
    val allowAnswers: Boolean,
    val voteCountsByOption: Map<String, Int>,
    val votes: List<Vote>,
    val ownVotes: List<Vote>,
    val createdAt: Date,
    val updatedAt: Date,
    val closed: Boolean,
    val answers: List<Answer>,
)
