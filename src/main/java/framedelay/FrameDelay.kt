@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package framedelay

/** coil-gif's frame delay rewriting of a GIF source (too-short frame delays raised), when [enabled]. */
fun rewriteFrameDelay(source: coil3.decode.ImageSource, enabled: Boolean): coil3.decode.ImageSource =
    coil3.gif.internal.maybeWrapImageSourceToRewriteFrameDelay(source, enabled)
