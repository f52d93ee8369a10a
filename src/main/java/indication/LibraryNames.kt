package indication

// Compose foundation library API (androidx.compose.foundation) under the names the app's files use.

typealias Indication = androidx.compose.foundation.Indication
