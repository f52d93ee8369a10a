package imagesource

// Coil 3 library API (coil3.decode) under the renamed names the app's files use.

typealias ImageSource = coil3.decode.ImageSource

/** coil3.decode.ImageSource(source, fileSystem, metadata) (its class SourceImageSource is internal). */
fun BufferedImageSource(
    source: okio.BufferedSource,
    fileSystem: okio.FileSystem,
    metadata: coil3.decode.ImageSource.Metadata?,
): coil3.decode.ImageSource = coil3.decode.ImageSource(source, fileSystem, metadata)
