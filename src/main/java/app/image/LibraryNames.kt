package app.image

// Coil 3 library API (coil3) under the renamed names the app's files use.

import coil3.asDrawable
import coil3.asImage
import coil3.getExtra
import coil3.toBitmap

typealias ImageResource = coil3.Image

/** Bitmap.asImage(shareable) (BitmapImage's constructor is internal). */
fun BitmapResource(bitmap: android.graphics.Bitmap, shareable: Boolean): coil3.BitmapImage = bitmap.asImage(shareable)

object ResourceDrawables {
    /** coil3.getExtra(options, key) */
    @JvmStatic fun <T> getOption(options: coil3.request.Options, key: coil3.Extras.Key<T>): T = options.getExtra(key)
    /** coil3.getExtra(request, key) */
    @JvmStatic fun <T> getOption(request: coil3.request.ImageRequest, key: coil3.Extras.Key<T>): T = request.getExtra(key)
    /** coil3.asImage(drawable) */
    @JvmStatic fun wrap(drawable: android.graphics.drawable.Drawable): coil3.Image = drawable.asImage()
    /** coil3.toBitmap(image, width, height) */
    @JvmStatic fun toBitmap(image: coil3.Image, width: Int, height: Int): android.graphics.Bitmap = image.toBitmap(width, height)
    /** coil3.asDrawable(image, resources) */
    @JvmStatic fun toDrawable(image: coil3.Image, resources: android.content.res.Resources): android.graphics.drawable.Drawable =
        image.asDrawable(resources)
}

/** Coil 3's ImageLoader; [engine] and [state] reach its disk cache (`ImageLoader.diskCache`, read lazily by a network fetcher). */
typealias ImageLoader = coil3.ImageLoader
val coil3.ImageLoader.engine: coil3.ImageLoader get() = this
val coil3.ImageLoader.state: Lazy<coil3.disk.DiskCache?> get() = lazy { diskCache }

/** Written (defined nowhere in the tree): the values LogCallback kinds 23 and 24 read; no file says more of them. */
object LocalProviders { @JvmField val provider: Any? = null }
object DefaultProvider { @JvmField val instance: Any? = null }
object FallbackProvider { @JvmField val instance: Any? = null }
