/*
 * Cancels an upload's coroutine scope, logging the key, then clears isUploading on that key's
 * registry entry if one exists.
 */
package app.upload2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class UploadCancelAction(
    private val key: String,
    private val call: CoroutineScope,
    private val ui: UploadRegistry,
) : suspend () -> Unit {
    override suspend fun invoke() {
        Log.i("upload", "$key upload cancel()")
        call.cancel(null)
        ui.uploads[key]
            ?.isUploading = false
    }
}
