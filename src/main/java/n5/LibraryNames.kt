package n5

// Coil library API (ImageView target) under the renamed names the app's files use.

typealias a_2 = coil3.target.ImageViewTarget
