/*
 * Gives the app's files their own names for Coil 3's request extras keys and two readers of decode
 * Options. The keys are the library's own instances, so a value stored under one is what Coil's
 * decoders see.
 */
package app.image.request

// Coil 3 library API (coil3.request) under the renamed names the app's files use.

import coil3.Extras
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha

/**
 * colorSpace and configOf go through Coil's Options extension properties, which give the key's
 * default when the options carry no value for it.
 */
object ImageRequestConfigurer {
    /** Extras.Key.colorSpace */
    @JvmField val colorSpaceKey: Extras.Key<android.graphics.ColorSpace?> = Extras.Key.colorSpace
    /** Extras.Key.premultipliedAlpha */
    @JvmField val premultipliedKey: Extras.Key<Boolean> = Extras.Key.premultipliedAlpha
    /** Extras.Key.bitmapConfig */
    @JvmField val configKey: Extras.Key<android.graphics.Bitmap.Config> = Extras.Key.bitmapConfig
    /** Extras.Key.allowRgb565 */
    @JvmField val allowRgb565Key: Extras.Key<Boolean> = Extras.Key.allowRgb565
    /** options.colorSpace */
    @JvmStatic fun colorSpace(options: coil3.request.Options): android.graphics.ColorSpace? = options.colorSpace
    /** options.bitmapConfig */
    @JvmStatic fun configOf(options: coil3.request.Options): android.graphics.Bitmap.Config = options.bitmapConfig
}

/**
 * The size cap Coil applies to decoded bitmaps, kept in its own holder.
 */
object ScaleKeys {
    /** Extras.Key.maxBitmapSize */
    @JvmField val maxSizeKey: Extras.Key<coil3.size.Size> = Extras.Key.maxBitmapSize
}
