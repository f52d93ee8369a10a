// Stand-in for SoLoader's ElfByteChannel (com.facebook.soloader, not served here), under its
// renamed name: a readable ELF file.
package com.facebook.soloader

interface f_2 {
    /** Reads into [buffer] from [position]; the bytes read, or -1 at the end. */
    fun D(buffer: java.nio.ByteBuffer, position: Long): Int
}
