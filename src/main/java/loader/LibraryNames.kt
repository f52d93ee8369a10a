package loader

// Coil library API (singleton image loader) under the names the app's files use.

typealias DefaultImageLoader = coil.ImageLoader

object ImageLoaders {
    @JvmStatic
    fun get(context: android.content.Context): coil.ImageLoader = coil.Coil.imageLoader(context)
}
