package yl

// okio library API under the renamed names the app's files use.

typealias C_2 = okio.Path
typealias q_2 = okio.FileSystem
typealias h_2 = okio.Buffer.UnsafeCursor

/** UnsafeCursor's fields: X buffer, j0 offset, k0 data, l0 start, m0 end; d(offset) seek. */
val h_2.X: okio.Buffer? get() = buffer
val h_2.j0: Long get() = offset
val h_2.k0: ByteArray? get() = data
val h_2.l0: Int get() = start
val h_2.m0: Int get() = end
fun h_2.d(offset: Long): Int = seek(offset)

/** Buffer.size. */
val okio.Buffer.Y: Long get() = size
