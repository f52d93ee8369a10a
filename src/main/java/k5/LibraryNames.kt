package k5

// Coil 3 library API (coil3.size) under the renamed names the app's files use.

typealias i_2 = coil3.size.Size
typealias g_2 = coil3.size.Scale
/** SizeResolver(size) (its class RealSizeResolver is internal). */
fun e_2(size: coil3.size.Size): coil3.size.SizeResolver = coil3.size.SizeResolver(size)
