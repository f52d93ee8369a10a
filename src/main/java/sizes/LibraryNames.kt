package sizes

// These are coil's size API under the names the app's files use.

typealias SizeSpec = coil3.size.Size
typealias Dimension = coil3.size.Dimension
typealias Pixels = coil3.size.Dimension.Pixels
typealias Scale = coil3.size.Scale
typealias ChannelPair = coil3.size.Size
typealias ChannelSize = coil3.size.Dimension.Pixels
