package imagerequest

// Coil 3 library API (coil3.request, coil3.size) under the renamed names the app's files use.

typealias ImageLoadRequestBuilder = coil3.request.ImageRequest.Builder

/** coil3.size.SizeResolver(size) (its class RealSizeResolver is internal). */
fun FixedSizeResolver(size: coil3.size.Size): coil3.size.SizeResolver = coil3.size.SizeResolver(size)
