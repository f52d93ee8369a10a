package snapping

// These are the Compose foundation library's snapping/fling API under the names the app's files use.

typealias SnapFling = androidx.compose.foundation.gestures.TargetedFlingBehavior
typealias SnapAnchor = androidx.compose.foundation.gestures.snapping.SnapPosition
