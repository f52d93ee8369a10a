/*
 * Passes the drag state with the Center scroll anchor to a gestures-package call and suspends
 * until it returns.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.dispatch5

import app.drag.DragState

suspend fun scrollToCenter(state: DragState) {
    androidx.compose.foundation.gestures.a_2.d(state, ScrollAnchor.Center)
}
