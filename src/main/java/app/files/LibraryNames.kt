package app.files
// Library API (okio, androidx.core) under the names the app's files use.

object FileSystems {
    @JvmStatic val system: okio.FileSystem get() = okio.FileSystem.SYSTEM
    @JvmStatic val tempDirectory: okio.Path get() = okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY
}

object FontFiles {
    /** TypefaceCompatUtil.mmap(context, null, uri) (no cancellation signal). */
    @JvmStatic
    fun mapFile(context: android.content.Context, uri: android.net.Uri): java.nio.ByteBuffer? =
        androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri)
}
