@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.drag

// Compose foundation gestures library API under the names the app's files use.

typealias DragState = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
