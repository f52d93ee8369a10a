package com.google.android.gms.internal.measurement

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.react.bridge.Promise

/**
 * Settles the JS promise of com.zenbevio.rn.coil.modules.CoilImageLoaderModule's prefetchImage:
 * resolves true once the image is loaded (and cached), or rejects with E_PREFETCH_FAILURE.
 */
class PromiseCallbacks(val promise: Promise?) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        promise?.resolve(true)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        promise?.reject("E_PREFETCH_FAILURE", result.throwable.message)
    }
}
