/*
 * Runs a Room query against the store's database and turns result rows into CallbackLambda channel
 * objects. The JSON-encoded columns are decoded by the store's converters, timestamps by
 * DateConverter and sync status by SyncStatusConverter. call() looks up all twenty-five column
 * indices by name once, then reads each row through them. It passes twenty-four values to the
 * CallbackLambda constructor and assigns cid afterward. The members, watcherIds, reads and
 * extraData values must decode to non-null, or the read aborts with IllegalStateException.
 * Whatever the outcome, the cursor is closed and the query released in a finally block.
 */
package chat.offline.cache

import common.EmptyContext
import converters.SyncStatusConverter
import cursors.CursorColumnUtils
import dates.DateConverter
import queries.QueryUtils
import com.squareup.moshi.JsonAdapter
import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity
import room.RoomSQLiteQuery

import java.util.concurrent.Callable

// type 0 reads every row into a list, any other type reads only the first row or null
class ChannelCursorReader(
    val store: BitmapStore,
    val query: RoomSQLiteQuery,
    val type: Int,
) : Callable<Any?> {
    /**
     * Both branches share the same column mapping; type 0 differs only in looping over rows and
     * collecting them.
     */
    override fun call(): Any? {
        when (type) {
            0 -> {
                val holder = store
                val db = holder.database
                val converters = holder.channelTypeConverters
                val query = query
                // Opens a cursor on the store's database. Everything after it is inside the try,
                // so the finally below covers every way out.
                val cursor = QueryUtils.query(db, query, false)
                try {
                    // Indices are resolved once, before the cursor moves, so the per-row reads
                    // below use plain integers. Renaming a column means changing its string here
                    // and in the else branch.
                    val typeIndex = CursorColumnUtils.indexOf(cursor, "type")
                    val channelIdIndex = CursorColumnUtils.indexOf(cursor, "channelId")
                    val nameIndex = CursorColumnUtils.indexOf(cursor, "name")
                    val imageIndex = CursorColumnUtils.indexOf(cursor, "image")
                    val cooldownIndex = CursorColumnUtils.indexOf(cursor, "cooldown")
                    val createdByUserIdIndex = CursorColumnUtils.indexOf(cursor, "createdByUserId")
                    val frozenIndex = CursorColumnUtils.indexOf(cursor, "frozen")
                    val hiddenIndex = CursorColumnUtils.indexOf(cursor, "hidden")
                    val hideMessagesBeforeIndex = CursorColumnUtils.indexOf(cursor, "hideMessagesBefore")
                    val membersIndex = CursorColumnUtils.indexOf(cursor, "members")
                    val memberCountIndex = CursorColumnUtils.indexOf(cursor, "memberCount")
                    val watcherIdsIndex = CursorColumnUtils.indexOf(cursor, "watcherIds")
                    val watcherCountIndex = CursorColumnUtils.indexOf(cursor, "watcherCount")
                    val readsIndex = CursorColumnUtils.indexOf(cursor, "reads")
                    val lastMessageAtIndex = CursorColumnUtils.indexOf(cursor, "lastMessageAt")
                    val lastMessageIdIndex = CursorColumnUtils.indexOf(cursor, "lastMessageId")
                    val createdAtIndex = CursorColumnUtils.indexOf(cursor, "createdAt")
                    val updatedAtIndex = CursorColumnUtils.indexOf(cursor, "updatedAt")
                    val deletedAtIndex = CursorColumnUtils.indexOf(cursor, "deletedAt")
                    val extraDataIndex = CursorColumnUtils.indexOf(cursor, "extraData")
                    val syncStatusIndex = CursorColumnUtils.indexOf(cursor, "syncStatus")
                    val teamIndex = CursorColumnUtils.indexOf(cursor, "team")
                    val ownCapabilitiesIndex = CursorColumnUtils.indexOf(cursor, "ownCapabilities")
                    val membershipIndex = CursorColumnUtils.indexOf(cursor, "membership")
                    val cidIndex = CursorColumnUtils.indexOf(cursor, "cid")
                    // Presized to the cursor's row count, so adding every row never has to grow
                    // the list.
                    val result = ArrayList<CallbackLambda>(cursor.count)
                    // The cursor starts before the first row. With no rows the body never runs,
                    // and an empty list, not null, is returned.
                    while (cursor.moveToNext()) {
                        val channelType = cursor.getString(typeIndex)
                        val channelId = cursor.getString(channelIdIndex)
                        val name = cursor.getString(nameIndex)
                        val imageUrl = cursor.getString(imageIndex)
                        val cooldown = cursor.getInt(cooldownIndex)
                        val createdByUserId = cursor.getString(createdByUserIdIndex)
                        // The stored integer becomes a boolean: 0 gives false, and 1 or any other
                        // non-zero value gives true.
                        val frozen = cursor.getInt(frozenIndex) != 0
                        // Unlike frozen, a NULL hidden stays null, so three states survive: NULL
                        // gives null, 0 gives false, 1 gives true.
                        val hiddenValue = if (cursor.isNull(hiddenIndex)) null else cursor.getInt(hiddenIndex)
                        val hidden = hiddenValue?.let { value -> value != 0 }
                        // A NULL column passes null to the converter instead of being read as a
                        // long. The same guard is used for every timestamp below.
                        val hideMessagesBefore = DateConverter.fromTimestamp(
                            if (cursor.isNull(hideMessagesBeforeIndex)) null else cursor.getLong(hideMessagesBeforeIndex)
                        )
                        val membersJson = if (cursor.isNull(membersIndex)) null else cursor.getString(membersIndex)
                        // A NULL, empty or literal "null" value skips Moshi and uses
                        // EmptyContext.EMPTY; any other text goes through mapAdapter. The literal
                        // check matters because Moshi decodes the JSON text null to null, which
                        // would otherwise hit the throw below.
                        val users = if (!membersJson.isNullOrEmpty() && membersJson != "null") {
                            (converters.mapAdapter as JsonAdapter<*>).fromJson(membersJson) as Map<*, *>?
                        } else {
                            EmptyContext.EMPTY
                        }
                        // Reached only when mapAdapter returns null for other text. The exception
                        // stops the whole read, including rows not yet visited, and the finally
                        // still closes the cursor.
                        if (users == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity>', but it was NULL.")
                        }
                        val memberCount = cursor.getInt(memberCountIndex)
                        val watcherIdsJson = if (cursor.isNull(watcherIdsIndex)) null else cursor.getString(watcherIdsIndex)
                        // The raw text, or null, goes to listConverter. The check below turns a
                        // null result into an exception, so the channel never receives a null
                        // list.
                        val watcherIds = holder.listConverter.toStringList(watcherIdsJson)
                        if (watcherIds == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                        }
                        val watcherCount = cursor.getInt(watcherCountIndex)
                        val readsJson = if (cursor.isNull(readsIndex)) null else cursor.getString(readsIndex)
                        // reads follows the same rule through the channel converters' toReadsMap.
                        val reads = converters.toReadsMap(readsJson)
                        if (reads == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity>', but it was NULL.")
                        }
                        val lastMessageAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(lastMessageAtIndex)) null else cursor.getLong(lastMessageAtIndex)
                        )
                        val lastMessageId = if (cursor.isNull(lastMessageIdIndex)) null else cursor.getString(lastMessageIdIndex)
                        val createdAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(createdAtIndex)) null else cursor.getLong(createdAtIndex)
                        )
                        val updatedAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(updatedAtIndex)
                        )
                        val deletedAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(deletedAtIndex)) null else cursor.getLong(deletedAtIndex)
                        )
                        val extraDataJson = if (cursor.isNull(extraDataIndex)) null else cursor.getString(extraDataIndex)
                        // extraData is decoded by the store's mapConverter and must likewise come
                        // back non-null.
                        val extraData = holder.mapConverter.toMap(extraDataJson)
                        if (extraData == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.")
                        }
                        // The stored integer is mapped back to a sync status by
                        // SyncStatusConverter.fromInt.
                        val syncStatus = SyncStatusConverter.fromInt(cursor.getInt(syncStatusIndex))
                        val team = cursor.getString(teamIndex)
                        val ownCapabilitiesJson = if (cursor.isNull(ownCapabilitiesIndex)) null else cursor.getString(ownCapabilitiesIndex)
                        // ownCapabilities gets no null check; whatever toSet returns goes into the
                        // channel unchanged.
                        val ownCapabilities = holder.setConverter.toSet(ownCapabilitiesJson)
                        val membershipJson = if (cursor.isNull(membershipIndex)) null else cursor.getString(membershipIndex)
                        // Uses the same empty and "null" test as members, but with no fallback
                        // map: such text gives null. A null from the adapter is also accepted
                        // without an exception.
                        val mappedMember = if (!membershipJson.isNullOrEmpty() && membershipJson != "null") {
                            holder.memberConverter.adapter.fromJson(membershipJson) as MemberEntity?
                        } else {
                            null
                        }
                        // The arguments are positional, so their order must match CallbackLambda's
                        // constructor. A new column needs an index lookup, a read and an argument
                        // in both branches.
                        val channel = CallbackLambda(channelType, channelId, name, imageUrl, cooldown, createdByUserId, frozen, hidden, hideMessagesBefore, users, memberCount, watcherIds, watcherCount, reads, lastMessageAt, lastMessageId, createdAt, updatedAt, deletedAt, extraData, syncStatus, team, ownCapabilities, mappedMember)
                        // cid is not a constructor argument; it is read last and set on the built
                        // object.
                        val id = cursor.getString(cidIndex)
                        channel.cid = id
                        result.add(channel)
                    }
                    // Returning inside the try still runs the finally before the caller gets the
                    // list.
                    return result
                } finally {
                    // Runs on success and on every exception above. The cursor is closed before
                    // the query is handed back.
                    cursor.close()
                    // release hands the RoomSQLiteQuery back to Room, so this reader's query must
                    // not be run again after call() returns.
                    query.release()
                }
            }
            else -> {
                // Mirrors type 0 column for column, but builds at most one channel.
                val holder = store
                val db = holder.database
                val converters = holder.channelTypeConverters
                val query = query
                // Opened the same way as in type 0 and covered by the same kind of finally.
                val cursor = QueryUtils.query(db, query, false)
                try {
                    val typeIndex = CursorColumnUtils.indexOf(cursor, "type")
                    val channelIdIndex = CursorColumnUtils.indexOf(cursor, "channelId")
                    val nameIndex = CursorColumnUtils.indexOf(cursor, "name")
                    val imageIndex = CursorColumnUtils.indexOf(cursor, "image")
                    val cooldownIndex = CursorColumnUtils.indexOf(cursor, "cooldown")
                    val createdByUserIdIndex = CursorColumnUtils.indexOf(cursor, "createdByUserId")
                    val frozenIndex = CursorColumnUtils.indexOf(cursor, "frozen")
                    val hiddenIndex = CursorColumnUtils.indexOf(cursor, "hidden")
                    val hideMessagesBeforeIndex = CursorColumnUtils.indexOf(cursor, "hideMessagesBefore")
                    val membersIndex = CursorColumnUtils.indexOf(cursor, "members")
                    val memberCountIndex = CursorColumnUtils.indexOf(cursor, "memberCount")
                    val watcherIdsIndex = CursorColumnUtils.indexOf(cursor, "watcherIds")
                    val watcherCountIndex = CursorColumnUtils.indexOf(cursor, "watcherCount")
                    val readsIndex = CursorColumnUtils.indexOf(cursor, "reads")
                    val lastMessageAtIndex = CursorColumnUtils.indexOf(cursor, "lastMessageAt")
                    val lastMessageIdIndex = CursorColumnUtils.indexOf(cursor, "lastMessageId")
                    val createdAtIndex = CursorColumnUtils.indexOf(cursor, "createdAt")
                    val updatedAtIndex = CursorColumnUtils.indexOf(cursor, "updatedAt")
                    val deletedAtIndex = CursorColumnUtils.indexOf(cursor, "deletedAt")
                    val extraDataIndex = CursorColumnUtils.indexOf(cursor, "extraData")
                    val syncStatusIndex = CursorColumnUtils.indexOf(cursor, "syncStatus")
                    val teamIndex = CursorColumnUtils.indexOf(cursor, "team")
                    val ownCapabilitiesIndex = CursorColumnUtils.indexOf(cursor, "ownCapabilities")
                    val membershipIndex = CursorColumnUtils.indexOf(cursor, "membership")
                    val cidIndex = CursorColumnUtils.indexOf(cursor, "cid")
                    // Stays null when the query returns no rows.
                    var result: CallbackLambda? = null
                    // moveToFirst is false for an empty result; any rows after the first are never
                    // read.
                    if (cursor.moveToFirst()) {
                        val channelType = cursor.getString(typeIndex)
                        val channelId = cursor.getString(channelIdIndex)
                        val name = cursor.getString(nameIndex)
                        val imageUrl = cursor.getString(imageIndex)
                        val cooldown = cursor.getInt(cooldownIndex)
                        val createdByUserId = cursor.getString(createdByUserIdIndex)
                        val frozen = cursor.getInt(frozenIndex) != 0
                        // Same three-state handling as type 0: NULL stays null, 0 is false, any
                        // other value is true.
                        val hiddenValue = if (cursor.isNull(hiddenIndex)) null else cursor.getInt(hiddenIndex)
                        val hidden = hiddenValue?.let { value -> value != 0 }
                        val hideMessagesBefore = DateConverter.fromTimestamp(
                            if (cursor.isNull(hideMessagesBeforeIndex)) null else cursor.getLong(hideMessagesBeforeIndex)
                        )
                        val membersJson = if (cursor.isNull(membersIndex)) null else cursor.getString(membersIndex)
                        // Same fallback rule as type 0: NULL, empty or literal "null" text gives
                        // EmptyContext.EMPTY instead of going through Moshi.
                        val users = if (!membersJson.isNullOrEmpty() && membersJson != "null") {
                            (converters.mapAdapter as JsonAdapter<*>).fromJson(membersJson) as Map<*, *>?
                        } else {
                            EmptyContext.EMPTY
                        }
                        if (users == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity>', but it was NULL.")
                        }
                        val memberCount = cursor.getInt(memberCountIndex)
                        val watcherIdsJson = if (cursor.isNull(watcherIdsIndex)) null else cursor.getString(watcherIdsIndex)
                        val watcherIds = holder.listConverter.toStringList(watcherIdsJson)
                        if (watcherIds == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                        }
                        val watcherCount = cursor.getInt(watcherCountIndex)
                        // reads is decoded inline here, under the same non-null rule as in type 0.
                        val reads = converters.toReadsMap(if (cursor.isNull(readsIndex)) null else cursor.getString(readsIndex))
                        if (reads == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity>', but it was NULL.")
                        }
                        val lastMessageAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(lastMessageAtIndex)) null else cursor.getLong(lastMessageAtIndex)
                        )
                        val lastMessageId = if (cursor.isNull(lastMessageIdIndex)) null else cursor.getString(lastMessageIdIndex)
                        val createdAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(createdAtIndex)) null else cursor.getLong(createdAtIndex)
                        )
                        val updatedAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(updatedAtIndex)
                        )
                        val deletedAt = DateConverter.fromTimestamp(
                            if (cursor.isNull(deletedAtIndex)) null else cursor.getLong(deletedAtIndex)
                        )
                        val extraDataJson = if (cursor.isNull(extraDataIndex)) null else cursor.getString(extraDataIndex)
                        val extraData = holder.mapConverter.toMap(extraDataJson)
                        if (extraData == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.")
                        }
                        val syncStatus = SyncStatusConverter.fromInt(cursor.getInt(syncStatusIndex))
                        val team = cursor.getString(teamIndex)
                        val ownCapabilitiesJson = if (cursor.isNull(ownCapabilitiesIndex)) null else cursor.getString(ownCapabilitiesIndex)
                        val ownCapabilities = holder.setConverter.toSet(ownCapabilitiesJson)
                        val membershipJson = if (cursor.isNull(membershipIndex)) null else cursor.getString(membershipIndex)
                        // As in type 0, empty or "null" membership text gives a null member
                        // without error.
                        val mappedMember = if (!membershipJson.isNullOrEmpty() && membershipJson != "null") {
                            holder.memberConverter.adapter.fromJson(membershipJson) as MemberEntity?
                        } else {
                            null
                        }
                        // Same positional argument order as the type 0 constructor call, so both
                        // must change together.
                        val channel = CallbackLambda(channelType, channelId, name, imageUrl, cooldown, createdByUserId, frozen, hidden, hideMessagesBefore, users, memberCount, watcherIds, watcherCount, reads, lastMessageAt, lastMessageId, createdAt, updatedAt, deletedAt, extraData, syncStatus, team, ownCapabilities, mappedMember)
                        val id = cursor.getString(cidIndex)
                        channel.cid = id
                        result = channel
                    }
                    // Either null or the single channel built from the first row.
                    return result
                } finally {
                    // Same cleanup as type 0: the cursor is closed, then the query is released, on
                    // every exit.
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
