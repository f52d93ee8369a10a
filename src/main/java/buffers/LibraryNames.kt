package buffers

// Ktor I/O API (io.ktor.utils.io.core.internal.ChunkBuffer pool) under the renamed names the app's files use.

object BufferPools {
    /** ChunkBuffer.Pool, the default pool of InputStream.asInput(). */
    @JvmField val defaultPool: io.ktor.utils.io.pool.ObjectPool<io.ktor.utils.io.core.internal.ChunkBuffer> =
        io.ktor.utils.io.core.internal.ChunkBuffer.Pool
}
