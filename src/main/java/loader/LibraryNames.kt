package loader

// Coil library API (singleton image loader) under the names the app's files use.

typealias DefaultImageLoader = coil3.ImageLoader

object ImageLoaders {
    @JvmStatic
    fun get(context: android.content.Context): coil3.ImageLoader = coil3.SingletonImageLoader.get(context)
}
