package app.image.source

// Coil 3 library API (coil3.size) under the renamed names the app's files use.

typealias ImageSource = coil3.size.Size
typealias Precision = coil3.size.Precision
typealias ScaleType = coil3.size.Scale
