package request

// These are coil's image request API under the names the app's files use.

typealias ImageRequestBuilder = coil3.request.ImageRequest.Builder
