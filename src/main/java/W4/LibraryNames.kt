package W4

// Coil decode library API (coil3.decode) under the renamed names the app's files use.

typealias q_2 = coil3.decode.ImageSource

/** ImageSource(file, fileSystem, diskCacheKey, closeable, metadata) (the real class, FileImageSource, is internal). */
fun q_2(
    file: okio.Path, fileSystem: okio.FileSystem, diskCacheKey: String?, closeable: java.io.Closeable?,
    metadata: coil3.decode.ImageSource.Metadata?,
): coil3.decode.ImageSource = coil3.decode.ImageSource(file, fileSystem, diskCacheKey, closeable, metadata)
