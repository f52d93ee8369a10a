/*
 * Saves a batch of ids from a React Native array through the browse-record DAO on the IO
 * dispatcher. It then reports to the JavaScript callback: status "1" on success, or "0" with the
 * exception message.
 */
package rf

import app.util5.ReactUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddRecordsCallback(
        private val callback: Callback,
        private val infoIdArray: ReadableArray,
        private val manager: WBRNBrowseRecordManager
) {
    suspend fun execute() {
        try {
            // Each element is converted with toString, so non-string entries are stored as their
            // text form.
            val infoIds: List<String> = infoIdArray.toArrayList().map { it.toString() }
            val appContext = Dispatchers.IO
            withContext(appContext) { manager.recordDao.insertOrUpdateReformed(infoIds) }
            callback.invoke(ReactUtils.mapOfPairs(Pair("status", "1")))
        } catch (t: Throwable) {
            callback.invoke(ReactUtils.mapOfPairs(Pair("status", "0"), Pair("error", t.message)))
        }
    }
}
