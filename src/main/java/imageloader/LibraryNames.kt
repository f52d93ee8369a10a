package imageloader

// Coil 3 library API (coil3) under the renamed names the app's files use.

typealias ComponentSet = coil3.ComponentRegistry
typealias Extras = coil3.Extras
typealias LoaderSettings = coil3.Extras.Builder
