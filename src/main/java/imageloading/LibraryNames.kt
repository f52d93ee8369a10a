package imageloading

// Coil 3 library API (coil3.size) under the renamed names the app's files use.

typealias ViewSizeSource = coil3.size.ViewSizeResolver<*>
