/*
 * Reads the whole named file as text from the store's awaited directory, returning defaultValue
 * when the file is absent or when anything in reading throws.
 */
package app.storage

import java.io.File

class ReadStringFile(private val store: StringFileStore, private val fileName: String, private val defaultValue: String) {
    suspend fun run(): String {
        return runCatching<String> {
            val targetFile = File(store.directory.value.await(), fileName)
            if (targetFile.exists()) {
                targetFile.readText()
            } else {
                defaultValue
            }
        }.getOrDefault(defaultValue)
    }
}
