package app.imageloader

// Coil 3 library API (coil3.request) under the renamed names the app's files use.

typealias ImageRequest = coil3.request.ImageRequest
typealias ErrorResult = coil3.request.ErrorResult
typealias SuccessResult = coil3.request.SuccessResult

/**
 * Coil's request listener under the names app/runtime/TypedHolder kind 9 implements: start,
 * cancel (the load ends without a result), success and error.
 */
interface ImageRequestListener : coil3.request.ImageRequest.Listener {
    fun onLoadStart(source: ImageRequest)
    fun onLoadFailed(source: ImageRequest)
    fun onDataLoaded(source: ImageRequest, data: SuccessResult)
    fun onError(result: ErrorResult)
    override fun onStart(request: ImageRequest) = onLoadStart(request)
    override fun onCancel(request: ImageRequest) = onLoadFailed(request)
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onDataLoaded(request, result)
    override fun onError(request: ImageRequest, result: ErrorResult) = onError(result)
}
