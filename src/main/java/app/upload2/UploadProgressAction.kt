/*
 * Stores the sent and total sizes on the shared process, sets progress to their ratio, logs it and
 * passes the process to the callback.
 */
package app.upload2

import android.util.Log
import com.dortefen.service.api.http.WBUploadProcess

class UploadProgressAction(
    private val process: WBUploadProcess,
    private val key: String,
    private val callback: suspend (WBUploadProcess) -> Unit,
) : suspend (Long, Long) -> Unit {
    override suspend operator fun invoke(p1: Long, p2: Long) {
        process.uploadSize = p1
        process.contentSize = p2
        // For example, 512 of 2048 gives 0.25.
        process.progress = p1.toFloat() / p2
        Log.i("upload", "$key progress=${process.progress}")
        callback(process)
    }
}
