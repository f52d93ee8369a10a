package iomemory

// ktor-io's Memory.copyTo under the name the app's files use: copies [length] bytes of [source] from
// [sourceOffset] to [destination] at [destinationOffset].

import io.ktor.utils.io.bits.Memory
import java.nio.ByteBuffer

fun copyBytes(source: ByteBuffer, destination: Memory, sourceOffset: Int, length: Int, destinationOffset: Int) =
    Memory(source).copyTo(destination, sourceOffset, length, destinationOffset)
