package reactionmapping

import app.reaction.ReactionEntity
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User

// A stored reaction as the chat model's (written from its callers, app/ui/util/ViewHelpers.kt toMessage).

/** The reaction with its user looked up by [getUser]. */
suspend fun ReactionEntity.toReaction(getUser: suspend (String) -> User): Reaction = Reaction(
    messageId, type, score, getUser(userId), userId, createdAt, createdLocallyAt, updatedAt, deletedAt, syncStatus, extraData, enforceUnique,
)
