package image

// Coil 3 library API (coil3.compose) under the renamed names the app's files use.

typealias AsyncImageSuccess = coil3.compose.AsyncImagePainter.State.Success
typealias SubcomposeAsyncImageScope = coil3.compose.SubcomposeAsyncImageScope
