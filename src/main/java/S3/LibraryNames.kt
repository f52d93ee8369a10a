package S3

// These are the media3 library's API under the names the app's files use.

typealias f_2 = androidx.media3.common.util.ParsableBitArray
