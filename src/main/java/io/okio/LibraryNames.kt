package io.okio

// Okio library API (okio) under the renamed names the app's files use.

typealias DataBuffer = okio.Buffer
typealias E_2 = okio.BufferedSink
typealias F_2 = okio.BufferedSource

/** BufferedSource.readUtf8LineStrict(limit) */
fun okio.BufferedSource.x(limit: Long): String = readUtf8LineStrict(limit)
/** BufferedSink.writeDecimalLong(v) */
fun okio.BufferedSink.p0(v: Long): okio.BufferedSink = writeDecimalLong(v)
/** BufferedSink.writeByte(b) */
fun okio.BufferedSink.v(b: Int): okio.BufferedSink = writeByte(b)
/** BufferedSink.writeUtf8(string) */
fun okio.BufferedSink.J(string: String): okio.BufferedSink = writeUtf8(string)
