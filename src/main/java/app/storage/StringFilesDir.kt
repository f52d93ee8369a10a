package app.storage

import app.AppServices
import java.io.File

class StringFilesDir(private val store: StringFileStore) {
    fun create(): File {
        AppServices.logger.log(
            "devtester111",
            null,
            { "fileDirDeferred ${Thread.currentThread().name}" }
        )
        return File(store.context.filesDir, "string_files").apply {
            // The directory is created on the first call. Later calls find it already there.
            if (!exists()) mkdirs()
        }
    }
}
