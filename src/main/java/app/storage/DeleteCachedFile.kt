/*
 * Deletes the named file in the store's awaited directory; a missing file counts as success and
 * any exception becomes a failed Result.
 */
package app.storage

import java.io.File

class DeleteCachedFile(private val store: StringFileStore, private val fileName: String) {
    suspend fun run(): Result<Unit> {
        return runCatching<Unit> {
            val targetFile = File(store.directory.value.await(), fileName)
            if (targetFile.exists()) {
                // The Boolean from delete is dropped, so a file that could not be removed still
                // yields success.
                targetFile.delete()
            }
        }
    }
}
