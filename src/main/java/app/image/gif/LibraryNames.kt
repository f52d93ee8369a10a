/*
 * Gives the app's files their own names for Coil 3's GIF decoder, the drawable it plays, its
 * pixel-opacity setting and its animation extras keys. Each alias is the library type itself, so
 * values pass straight into coil-gif.
 */
package app.image.gif

// Coil 3 library API (coil3.gif, coil-gif) under the renamed names the app's files use.

import coil3.Extras
import coil3.gif.animatedTransformation
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount

typealias GifDrawable = coil3.gif.MovieDrawable
typealias GifRequest = coil3.gif.GifDecoder
typealias GifRestoreMode = coil3.gif.PixelOpacity

/**
 * Each field holds the library's own Extras.Key, so a value set under it is the one coil-gif's
 * decoder reads back.
 */
object GifOptions {
    /** Extras.Key.repeatCount */
    @JvmField val repeatCountKey: Extras.Key<Int> = Extras.Key.repeatCount
    /** Extras.Key.animationStartCallback */
    @JvmField val onAnimationStartKey: Extras.Key<(() -> Unit)?> = Extras.Key.animationStartCallback
    /** Extras.Key.animationEndCallback */
    @JvmField val onAnimationEndKey: Extras.Key<(() -> Unit)?> = Extras.Key.animationEndCallback
    /** Extras.Key.animatedTransformation */
    @JvmField val transformationKey: Extras.Key<coil3.gif.AnimatedTransformation?> = Extras.Key.animatedTransformation
}
