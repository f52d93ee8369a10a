/*
 * Waits for an upload's deferred call, then clears isUploading on that key's registry entry, if
 * any, only after await returns.
 */
package app.upload2

import android.util.Log
import kotlinx.coroutines.Deferred

class UploadAwaitAction(
    private val key: String,
    private val call: Deferred<*>,
    private val ui: UploadRegistry,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        Log.i("upload", "$key upload await()")
        call.await()
        ui.uploads[key]
            ?.isUploading = false

    }
}
