/*
 * Implements ReactionTransaction by running a deletion task against the reaction DAO's Room
 * database.
 */
package app.reaction

import app.chat.repository.ReactionTransaction
import app.chat.repository.ReactionTransactionFactory
import chat.offline.cache.CallableTask
import database.RoomCalls
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl

class ReactionDaoTransaction(
    val reactionDao: ComponentContainer,
    factory: ReactionTransactionFactory,
) : ReactionTransaction {

    override suspend fun deleteAll() {
        val dao = reactionDao
        // The DAO is wrapped in CallableTask with 8 and run through RoomCalls.execute;
        // dao.database must be a ChatDatabase_Impl or the cast throws.
        val task = CallableTask(dao, 8)
        RoomCalls.execute(dao.database as ChatDatabase_Impl, task)
    }
}
