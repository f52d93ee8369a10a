/*
 * Room database type exposing the record DAO and a volatile shared instance slot that callers
 * fill.
 */
package com.ok.rn.carrier.modules.record

import androidx.room.RoomDatabase
import recorddao.RecordDao

abstract class RecordDatabase : RoomDatabase() {

    abstract fun recordDao(): RecordDao

    companion object {

        @Volatile
        var instance: RecordDatabase? = null
    }
}
