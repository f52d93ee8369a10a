/*
 * Returns the string_files folder inside the app's internal files directory after logging,
 * creating it with any missing parents; the result of mkdirs is not checked.
 */
package app.storage

import app.AppServices
import app.di.ConstantProvider
import java.io.File

class StringFilesDir(private val store: StringFileStore) {
    fun create(): File {
        AppServices.logger.log(
            "devtester111",
            null,
            ConstantProvider(4)
        )
        return File(store.context.filesDir, "string_files").apply {
            if (!exists()) mkdirs()
        }
    }
}
