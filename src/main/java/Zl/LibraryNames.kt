package Zl

// Ktor IO library API (io.ktor.utils.io.core) under the renamed names the app's files use.

import io.ktor.utils.io.core.writeFully

object e_2 {
    /** Buffer.writeFully(source, offset, length) */
    @JvmStatic fun I(buffer: io.ktor.utils.io.core.Buffer, source: ByteArray, offset: Int, length: Int) =
        buffer.writeFully(source, offset, length)
}
