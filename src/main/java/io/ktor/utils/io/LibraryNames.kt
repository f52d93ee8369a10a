package io.ktor.utils.io

// Ktor IO library API (io.ktor.utils.io) under the renamed names the app's files use.

typealias o_2 = io.ktor.utils.io.ByteWriteChannel
typealias r_2 = io.ktor.utils.io.ByteReadChannel
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal typealias n_2 = io.ktor.utils.io.ByteBufferChannel
