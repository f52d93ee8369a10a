@file:OptIn(ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

// Compose foundation gestures library API under the renamed names the app's files use.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.anchoredDraggable(state, Orientation.Horizontal). */
    @JvmStatic
    fun c(modifier: Modifier, state: AnchoredDraggableState<Any?>): Modifier =
        modifier.anchoredDraggable(state, Orientation.Horizontal)
}
