package sizes

// These are coil's size API under the names the app's files use.

typealias SizeSpec = coil.size.Size
typealias Dimension = coil.size.Dimension
typealias Pixels = coil.size.Dimension.Pixels
typealias Scale = coil.size.Scale
