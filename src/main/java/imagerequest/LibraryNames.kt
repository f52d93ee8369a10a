package imagerequest

// Coil 3 library API (coil3.request, coil3.size) under the renamed names the app's files use.

typealias ImageLoadRequestBuilder = coil3.request.ImageRequest.Builder

/** coil3.size.SizeResolver(size) (its class RealSizeResolver is internal). */
fun FixedSizeResolver(size: coil3.size.Size): coil3.size.SizeResolver = coil3.size.SizeResolver(size)

/**
 * Coil's per-view request manager (ViewTargetRequestManager is internal; written from its caller,
 * app/ui/util/ViewHelpers.kt getOrCreateAttachListener): the view's current request is disposed when
 * the view leaves the window.
 */
class ViewRequestManager(val view: android.view.View) : android.view.View.OnAttachStateChangeListener {
    @Volatile var current: coil3.request.Disposable? = null

    override fun onViewAttachedToWindow(v: android.view.View) = Unit

    override fun onViewDetachedFromWindow(v: android.view.View) {
        current?.dispose()
        current = null
    }
}
