@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package draggable

// Compose foundation gestures library API (androidx.compose.foundation.gestures) under the names the app's files use.

typealias AnchoredDraggableState = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
