package p5

// Coil library API (crossfade transition factory) under the renamed names the app's files use.

typealias b_2 = coil3.transition.CrossfadeTransition.Factory
