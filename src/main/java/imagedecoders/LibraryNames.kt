package imagedecoders

// coil's decoders (coil-gif, coil-svg) under the names the app's files use.

typealias DefaultImageComponent = coil3.gif.GifDecoder.Factory
typealias ExtraImageComponent = coil3.svg.SvgDecoder.Factory

/** The component that is handed the list it is added to; it registers no decoder of its own. */
class RegistryImageComponent(@JvmField val components: MutableList<Any>)
