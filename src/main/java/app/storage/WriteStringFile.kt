/*
 * Writes content to the named file in the awaited directory, replacing any earlier text;
 * exceptions become a failed Result.
 */
package app.storage

import java.io.File

class WriteStringFile(private val store: StringFileStore, private val fileName: String, private val content: String) {
    suspend fun run(): Result<Unit> {
        return runCatching<Unit> {
            File(store.directory.value.await(), fileName).writeText(content)
        }
    }
}
