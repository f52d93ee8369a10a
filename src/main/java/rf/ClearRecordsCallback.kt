/*
 * Deletes every stored browse record through the DAO, then reports status "1", or "0" with the
 * exception message, to the JavaScript callback.
 */
package rf

import app.util5.ReactUtils
import com.facebook.react.bridge.Callback
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearRecordsCallback(
        private val manager: WBRNBrowseRecordManager,
        private val callback: Callback
) {
    suspend fun execute() {
        try {
            val appContext = Dispatchers.IO
            // The callback runs only after this IO-dispatcher call returns.
            withContext(appContext) { manager.recordDao.deleteAllReformed() }
            callback.invoke(ReactUtils.mapOfPairs(Pair("status", "1")))
        } catch (t: Throwable) {
            callback.invoke(ReactUtils.mapOfPairs(Pair("status", "0"), Pair("error", t.message)))
        }
    }
}
