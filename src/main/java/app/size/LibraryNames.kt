package app.size
// Coil size API (coil.size) under the names the app's files use.

typealias Dimension = coil.size.Dimension
typealias PixelDimension = coil.size.Dimension.Pixels
typealias UndefinedDimension = coil.size.Dimension.Undefined
typealias ImageSize = coil.size.Size
typealias ImageSource = coil.size.Size
typealias SizeResolver = coil.size.SizeResolver
typealias MeasureTarget = coil.size.ViewSizeResolver<*>

object Dimensions {
    /** `Dimension.Undefined` */
    @JvmField val UNDEFINED: coil.size.Dimension = coil.size.Dimension.Undefined
}
