package gestures

// Compose foundation gestures library API under the names the app's files use.

typealias ScrollOrientation = androidx.compose.foundation.gestures.Orientation
typealias TextStyleSpec = androidx.compose.foundation.gestures.FlingBehavior
