/*
 * Exposes browse-record operations to JavaScript as a React Native module. Every bridge method
 * launches a coroutine on the main dispatcher in the base module's rnScope and runs a task object
 * that receives the JavaScript callback, the ids where given, and this manager, through which it
 * can reach recordDao. The database behind recordDao is a process-wide singleton built on first
 * use.
 */
package com.ok.rn.carrier.modules.record

import androidx.room.Room
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.zenbevio.rn.RNBaseModule
import kotlinx.coroutines.Dispatchers
import rf.AddRecordsCallback
import rf.ClearRecordsCallback
import rf.DeleteRecordsCallback
import rf.QueryRecordStatus
import recorddao.RecordDao

@ReactModule(name = WBRNBrowseRecordManager.MODULE_NAME)
class WBRNBrowseRecordManager constructor(reactContext: ReactApplicationContext) :
    RNBaseModule(reactContext) {
    companion object {

        const val MODULE_NAME = "WBRNBrowseRecordManager"

        /**
         * Double-checked singleton: the outer read skips locking once the database exists, and the
         * second read inside synchronized stops two threads from each building a database.
         */
        fun obtainRecordDao(context: ReactApplicationContext): RecordDao =
            (RecordDatabase.instance
                ?: synchronized(RecordDatabase) {
                    // The application context keeps the long-lived database from holding on to
                    // this React context.
                    val appContext = context.applicationContext
                    RecordDatabase.instance ?: Room.databaseBuilder(
                        appContext,
                        RecordDatabase::class.java,
                        "browse_record_db"
                    ).build()
                        .also {
                            RecordDatabase.instance = it
                        }
                }).recordDao()
    }

    /**
     * Resolved on first access, so the database is not opened until something reads the DAO.
     */
    val recordDao by lazy { obtainRecordDao(reactContext) }

    @ReactMethod
    fun checkRecords(infoIds: ReadableArray, callback: Callback) {
        rnScope.launch(
            Dispatchers.Main,
            block = { QueryRecordStatus(callback, infoIds, this@WBRNBrowseRecordManager).execute() }
        )
    }

    @ReactMethod
    fun cleanRecords(callback: Callback) {
        rnScope.launch(
            Dispatchers.Main,
            block = { ClearRecordsCallback(this@WBRNBrowseRecordManager, callback).execute() }
        )
    }

    @ReactMethod
    fun deleteRecords(infoIds: ReadableArray, callback: Callback) {
        rnScope.launch(
            Dispatchers.Main,
            block = { DeleteRecordsCallback(callback, infoIds, this@WBRNBrowseRecordManager).execute() }
        )
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    @ReactMethod
    fun record(infoIds: ReadableArray, callback: Callback) {
        rnScope.launch(
            Dispatchers.Main,
            block = { AddRecordsCallback(callback, infoIds, this@WBRNBrowseRecordManager).execute() }
        )
    }
}
