package bufferread

import io.ktor.utils.io.core.readFully

// Ktor I/O API (io.ktor.utils.io.core buffer primitives) under the renamed names the app's files use.

object BufferReads {
    /** io.ktor.utils.io.core.readFully(Buffer, ByteArray, offset, length). */
    @JvmStatic fun readFully(buffer: io.ktor.utils.io.core.Buffer, destination: ByteArray, offset: Int, length: Int) {
        buffer.readFully(destination, offset, length)
    }
}
