package app.imageloader

// Coil 3 library API (coil3.request) under the renamed names the app's files use.

typealias ImageRequest = coil3.request.ImageRequest
typealias ErrorResult = coil3.request.ErrorResult
typealias SuccessResult = coil3.request.SuccessResult
typealias ImageRequestListener = coil3.request.ImageRequest.Listener
