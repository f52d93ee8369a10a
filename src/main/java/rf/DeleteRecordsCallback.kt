/*
 * Removes the records whose ids arrive in a React Native array by wrapping each id in a
 * RecordEntity for the DAO delete. It reports status "1", or "0" with the exception message.
 */
package rf

import app.util5.ReactUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteRecordsCallback(
        private val callback: Callback,
        private val infoIdArray: ReadableArray,
        private val manager: WBRNBrowseRecordManager
) {
    suspend fun execute() {
        try {
            // Conversion sits inside the try block, so a failing element is reported through the
            // callback rather than thrown.
            val infoIds: List<RecordEntity> = infoIdArray.toArrayList().map { RecordEntity(it.toString()) }
            val appContext = Dispatchers.IO
            withContext(appContext) { manager.recordDao.deleteListReformed(infoIds) }
            callback.invoke(ReactUtils.mapOfPairs(Pair("status", "1")))
        } catch (t: Throwable) {
            callback.invoke(ReactUtils.mapOfPairs(Pair("status", "0"), Pair("error", t.message)))
        }
    }
}
