package filestore

/**
 * Strings kept in named files.
 */
interface Account {
    /** The file's text, or defaultValue when it is missing or unreadable. */
    suspend fun readStringOrDefault(fileName: String, defaultValue: String): String

    suspend fun deleteFile(fileName: String)

    suspend fun writeString(fileName: String, content: String)
}
