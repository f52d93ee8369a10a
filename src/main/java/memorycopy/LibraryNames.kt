package memorycopy

// Ktor I/O's Memory.copyTo (io.ktor.utils.io.bits) under the name the app's files use.

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo

/** Copies [length] bytes of [source] from [offset] into [destination] at [destinationOffset]. */
fun copyMemory(source: Memory, destination: Memory, offset: Int, length: Int, destinationOffset: Int) =
    source.copyTo(destination, offset, length, destinationOffset)
