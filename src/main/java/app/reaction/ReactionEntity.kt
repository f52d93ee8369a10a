/*
 * Holds one stored reaction, identified by message, user and type, with timestamps, extra data and
 * sync status.
 */
package app.reaction

import io.getstream.chat.android.models.SyncStatus
import java.util.Date

data class ReactionEntity(
    val messageId: String,
    val userId: String,
    val type: String,
    val score: Int,
    val createdAt: Date?,
    val createdLocallyAt: Date?,
    val updatedAt: Date?,
    val deletedAt: Date?,
    val enforceUnique: Boolean,
    val extraData: Map<String, Any>,
    val syncStatus: SyncStatus,

) {
    /**
     * hash is declared in the body, so data class equals and hashCode ignore it; init sets it once
     * to the sum of the three key hashes, wrapping on Int overflow.
     */
    var hash = 0

    init {
        hash = messageId.hashCode() + userId.hashCode() + type.hashCode()
    }
}
