package app.coil
// Library API (coil-compose 3.x, as served) under the names the app's files use.

typealias SubcomposeAsyncImageScope = coil3.compose.SubcomposeAsyncImageScope
typealias LoadingState = coil3.compose.AsyncImagePainter.State.Loading
typealias ErrorState = coil3.compose.AsyncImagePainter.State.Error
