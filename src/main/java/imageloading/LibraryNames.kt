package imageloading

// Coil 3 library API (coil3.size) under the renamed names the app's files use.

typealias ViewSizeSource = coil3.size.ViewSizeResolver<*>

/** coil's ImageLoader.Builder with its component list: the decoder factories added to [components] are registered on [build]. */
class ImageLoaderBuilder(val context: android.content.Context) {
    @JvmField val components: MutableList<Any> = ArrayList()

    fun build(): coil3.ImageLoader = coil3.ImageLoader.Builder(context).components {
        components.filterIsInstance<coil3.decode.Decoder.Factory>().forEach { add(it) }
    }.build()
}

/** The pre-draw listener coil's ViewSizeResolver adds while it waits for a view's size. */
typealias PreDrawSizeListener = android.view.ViewTreeObserver.OnPreDrawListener
