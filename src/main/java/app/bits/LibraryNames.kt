package app.bits
// media3 common util API under the names the app's files use.

/** `ParsableBitArray(data, limit)`: a bit cursor over the first [limit] bytes of [data]. */
fun BitReader(limit: Int, data: ByteArray) = androidx.media3.common.util.ParsableBitArray(data, limit)
