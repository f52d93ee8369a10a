package app.diskcache
// Coil 3 (io.coil-kt.coil3) API under the names the app's files use.

/** coil3's `RealDiskCache(maxSize, cleanupDispatcher, fileSystem, directory)` (internal), built through `DiskCache.Builder`. */
fun DiskCacheImpl(maxSize: Long, cleanupDispatcher: kotlinx.coroutines.CoroutineDispatcher, fileSystem: okio.FileSystem, directory: okio.Path): coil3.disk.DiskCache =
    coil3.disk.DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSize).cleanupDispatcher(cleanupDispatcher).build()
