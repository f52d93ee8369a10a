package barcodematrix

// ZXing (com.google.zxing:core) API under the renamed names the app's files use.

typealias BitMatrix = com.google.zxing.common.BitMatrix
