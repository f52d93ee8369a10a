package ioslice

// ktor-io's Memory.slice under the name the app's files use: the [length] bytes from [offset] as a ByteBuffer.

import io.ktor.utils.io.bits.Memory
import java.nio.ByteBuffer

fun sliceBuffer(memory: Memory, offset: Int, length: Int): ByteBuffer = memory.slice(offset, length).buffer
