package S3

// These are the media3 library's API under the names the app's files use.

typealias f_2 = androidx.media3.common.util.ParsableBitArray

/** ParsableBitArray.bitsLeft() */
fun androidx.media3.common.util.ParsableBitArray.b(): Int = bitsLeft()
/** ParsableBitArray.readBits(numBits) */
fun androidx.media3.common.util.ParsableBitArray.i(numBits: Int): Int = readBits(numBits)
/** ParsableBitArray.skipBits(numBits) */
fun androidx.media3.common.util.ParsableBitArray.u(numBits: Int) = skipBits(numBits)
/** ParsableBitArray.readBit() */
fun androidx.media3.common.util.ParsableBitArray.h(): Boolean = readBit()
/** ParsableBitArray.skipBit() */
fun androidx.media3.common.util.ParsableBitArray.t() = skipBit()
