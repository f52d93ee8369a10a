package animated

/**
 * coil-gif's AnimatedImageDecoder state as SwitchThunk kind 20 (a copy of that decoder's body) reads it:
 * the image source, the request options and whether short frame delays are rewritten. The app's
 * animated images are decoded by coil-gif's own decoder.
 */
class AnimatedDecoder(val source: coil3.decode.ImageSource, val options: coil3.request.Options, val frameDelayEnabled: Boolean)
