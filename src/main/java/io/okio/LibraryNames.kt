package io.okio

// Okio library API (okio) under the renamed names the app's files use.

typealias DataBuffer = okio.Buffer
typealias E_2 = okio.BufferedSink
typealias F_2 = okio.BufferedSource
