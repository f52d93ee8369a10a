package app.upload

import files.FileState
import java.io.FileOutputStream

/** Closes the analytics event file being written when the process ends. */
class ShutdownHook(private val fileState: FileState, @Suppress("UNUSED_PARAMETER") kind: Int) : Thread() {
    override fun run() {
        runCatching { (fileState.outputStream as FileOutputStream?)?.close() }
    }
}
