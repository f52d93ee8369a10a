package app.svg

// Coil 3 library API (coil3.svg, coil-svg) under the renamed names the app's files use.

import coil3.Extras
import coil3.svg.css

typealias SvgDecoder = coil3.svg.SvgDecoder
typealias SvgDrawable = coil3.svg.SvgImage

object SvgKeys {
    /** Extras.Key.css */
    @JvmField val cssKey: Extras.Key<String?> = Extras.Key.css
}
