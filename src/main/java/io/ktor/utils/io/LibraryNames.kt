package io.ktor.utils.io

// Ktor IO library API (io.ktor.utils.io) under the renamed names the app's files use.

typealias o_2 = io.ktor.utils.io.ByteWriteChannel
typealias r_2 = io.ktor.utils.io.ByteReadChannel
