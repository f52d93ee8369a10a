/*
 * Implements RecordDao on the browse_records table with hand-written SQL. Writes go through write,
 * which moves to the IO dispatcher and runs the block in a single database transaction. The search
 * runs on the IO dispatcher without a transaction. Each write call compiles its statement once and
 * rebinds it for every id.
 */
package rf

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recorddao.RecordDao

/**
 * RecordDao on RecordDatabase's `browse_records` table (made by RecordDatabase_Impl), each call in
 * one transaction on the IO dispatcher, every id bound as a parameter.
 */
class UserDaoTask(private val db: RoomDatabase) : RecordDao {
    override suspend fun insertOrUpdateReformed(infoIds: List<String>) = write {
        // The statement is reused for every id, and binding index 1 again replaces the previous id
        // before each execute.
        db.compileStatement("INSERT OR REPLACE INTO `browse_records` (`infoId`) VALUES (?)").use { statement ->
            for (id in infoIds) {
                statement.bindString(1, id)
                statement.executeInsert()
            }
        }
    }

    override suspend fun searchListReformed(infoIds: List<String>): List<String> = withContext(Dispatchers.IO) {
        // An empty list returns early without touching the database.
        if (infoIds.isEmpty()) return@withContext emptyList()
        // Builds one ? per id, so three ids give ?,?,? and every id is bound as an argument rather
        // than written into the SQL.
        val marks = infoIds.joinToString(",") { "?" }
        db.query("SELECT `infoId` FROM `browse_records` WHERE `infoId` IN ($marks)", infoIds.toTypedArray()).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }
    }

    override suspend fun deleteListReformed(records: List<RecordEntity>) = write {
        db.compileStatement("DELETE FROM `browse_records` WHERE `infoId` = ?").use { statement ->
            for (record in records) {
                statement.bindString(1, record.infoId)
                statement.executeUpdateDelete()
            }
        }
    }

    override suspend fun deleteAllReformed() = write {
        db.compileStatement("DELETE FROM `browse_records`").use { it.executeUpdateDelete() }
    }

    private suspend fun write(block: () -> Unit) = withContext(Dispatchers.IO) {
        db.runInTransaction(block)
    }
}
