package app.coil
// Library API (coil-compose 2.x, as served) under the names the app's files use.

typealias SubcomposeAsyncImageScope = coil.compose.SubcomposeAsyncImageScope
typealias LoadingState = coil.compose.AsyncImagePainter.State.Loading
typealias ErrorState = coil.compose.AsyncImagePainter.State.Error
