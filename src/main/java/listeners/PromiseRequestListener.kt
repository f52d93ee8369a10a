package listeners

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

/**
 * Settles the JS promise of com.zenbevio.rn.coil.modules.CoilImageLoaderModule's getSize and
 * getSizeWithHeaders: resolves {width, height} of the loaded image, or rejects with
 * E_GET_SIZE_FAILURE.
 */
class PromiseRequestListener(val promise: Promise?) : ImageRequest.Listener {
    /** Kind 27: one value of a toString description (Guava's ToStringHelper.ValueHolder), chained by [next]. */
    constructor(kind: Int, unused: Boolean) : this(null)

    @JvmField var next: PromiseRequestListener? = null
    @JvmField var value: Any? = null

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        val size = Arguments.createMap()
        size.putInt("width", result.drawable.intrinsicWidth)
        size.putInt("height", result.drawable.intrinsicHeight)
        promise?.resolve(size)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        promise?.reject("E_GET_SIZE_FAILURE", result.throwable.message)
    }
}

/** The React page host, where SwitchThunk kind 5 registers the page's back press handler. */
typealias ListenerRegistry = reactconfig.ReactHost
