/*
 * Reports, for each id in a React Native array, whether the DAO holds it, as booleans under "info"
 * plus an overall status. With no try block, a DAO exception leaves execute and the callback is
 * not called.
 */
package rf

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager

class QueryRecordStatus(private val callback: Callback, private val infoIdArray: ReadableArray, private val manager: WBRNBrowseRecordManager) {

    suspend fun execute() {
        val infoIds: MutableList<String> = mutableListOf()
        for (i in 0 until infoIdArray.size()) {
            // Null entries are replaced rather than skipped, so they are still queried and listed.
            infoIds.add(infoIdArray.getString(i) ?: "")
        }

        // Execute query (suspend)
        val existingIds = manager.recordDao.searchListReformed(infoIds);

        // Build result object: for each infoId, true if exists else false
        val resultObj = Arguments.createMap()
        for (id in infoIds) {
            // For ids ["a","b"] with only "a" stored, info is {a:true, b:false}. A duplicate id
            // overwrites the same key.
            resultObj.putBoolean(id, existingIds.contains(id))
        }

        // Build outer object
        val outer = Arguments.createMap().apply {
                    // "0" means no id matched or the input was empty, not that the call failed.
                    putString("status", if (existingIds.isEmpty()) "0" else "1")
                    putMap("info", resultObj)
        }
        callback.invoke(outer)
    }
}
