package decay

// Compose animation core library API (androidx.compose.animation.core) under the names the app's files use.

typealias FloatExponentialDecaySpec = androidx.compose.animation.core.FloatExponentialDecaySpec
