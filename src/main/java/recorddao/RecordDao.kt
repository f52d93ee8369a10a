package recorddao

import rf.RecordEntity

/**
 * The browse history of viewed items (table `browse_records` of RecordDatabase, one row an info
 * id), as WBRNBrowseRecordManager reads and writes it for JS. Its implementation is UserDaoTask.
 */
interface RecordDao {
    /** Records [infoIds] as viewed; ids already there stay once. */
    suspend fun insertOrUpdateReformed(infoIds: List<String>)

    /** Those of [infoIds] that were viewed. */
    suspend fun searchListReformed(infoIds: List<String>): List<String>

    /** Forgets [records]. */
    suspend fun deleteListReformed(records: List<RecordEntity>)

    /** Forgets the whole history. */
    suspend fun deleteAllReformed()
}
