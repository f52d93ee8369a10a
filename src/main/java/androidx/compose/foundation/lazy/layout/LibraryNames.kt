@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.lazy.layout

// Compose foundation's lazy layout API under the renamed names the app's files use.

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object c_2 {
    /** Modifier.lazyLayoutSemantics(itemProvider, state, orientation, userScrollEnabled, reverseScrolling). */
    @Composable
    @JvmStatic
    fun a(modifier: Modifier, itemProvider: () -> Any, state: Any, orientation: Orientation, userScrollEnabled: Boolean, reverseScrolling: Boolean): Modifier =
        modifier.lazyLayoutSemantics(itemProvider as () -> LazyLayoutItemProvider, state as LazyLayoutSemanticState, orientation, userScrollEnabled, reverseScrolling)
}

/** The one-argument form lowered rows build (Modifier.animateItem with only the placement animated). */
fun LazyLayoutAnimateItemElement(placementSpec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>): Modifier =
    LazyLayoutAnimateItemElement(null, placementSpec, null)
