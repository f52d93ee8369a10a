package bytes

// Ktor I/O API (io.ktor.utils.io.core) under the renamed names the app's files use.

typealias ByteReadPacket = io.ktor.utils.io.core.ByteReadPacket
typealias BytePacketBuilder = io.ktor.utils.io.core.BytePacketBuilder
typealias ByteChunk = io.ktor.utils.io.core.Buffer
