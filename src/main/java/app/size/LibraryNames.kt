package app.size
// Coil size API (coil3.size) under the names the app's files use.

typealias Dimension = coil3.size.Dimension
typealias PixelDimension = coil3.size.Dimension.Pixels
typealias UndefinedDimension = coil3.size.Dimension.Undefined
typealias ImageSize = coil3.size.Size
typealias ImageSource = coil3.size.Size
typealias SizeResolver = coil3.size.SizeResolver
typealias MeasureTarget = coil3.size.ViewSizeResolver<*>

object Dimensions {
    /** `Dimension.Undefined` */
    @JvmField val UNDEFINED: coil3.size.Dimension = coil3.size.Dimension.Undefined
}
