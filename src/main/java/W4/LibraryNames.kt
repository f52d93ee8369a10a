package W4

// Coil decode library API (coil.decode) under the renamed names the app's files use.

typealias q_2 = coil.decode.ImageSource

/** ImageSource(file, fileSystem, diskCacheKey, closeable, metadata) (the real class, FileImageSource, is internal). */
fun q_2(
    file: okio.Path, fileSystem: okio.FileSystem, diskCacheKey: String?, closeable: java.io.Closeable?,
    metadata: coil.decode.ImageSource.Metadata?,
): coil.decode.ImageSource = coil.decode.ImageSource(file, fileSystem, diskCacheKey, closeable, metadata)
