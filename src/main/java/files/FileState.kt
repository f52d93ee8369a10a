package files

import java.io.File
import java.io.FileOutputStream

/** The analytics event files: their directory and the file being written, with its open stream. */
class FileState {
    var directory: Any? = null
    var currentFile: Any? = null
    var outputStream: Any? = null

    /**
     * Makes [name] in the directory the current file, opened for appending, unless it already is;
     * true when the file is new (nothing written to it yet).
     */
    fun openFile(name: String): Boolean {
        val current = currentFile as File?
        if (current != null && current.name == name && outputStream != null) return current.length() == 0L
        (outputStream as FileOutputStream?)?.close()
        val file = File(directory as File, name)
        val isNew = !file.exists() || file.length() == 0L
        currentFile = file
        outputStream = FileOutputStream(file, true)
        return isNew
    }
}
