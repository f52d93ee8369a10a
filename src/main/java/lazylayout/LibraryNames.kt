/*
 * Bridges untyped arguments to Compose foundation's lazy layout API by casting each one to the
 * library type at the call. A plain class cast fails with ClassCastException right there. The
 * function-type casts are checked only as Function0 or Function2 at runtime, and their parameter
 * and result types are checked later, when the library invokes them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazylayout

// Compose foundation's lazy layout API (LazyLayout, lazyLayoutBeyondBoundsModifier) under the names
// app/util5/ReactUtils.kt uses.

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * Forwards to LazyLayout. The provider's result type and the measure lambda's receiver and result
 * are checked only when LazyLayout calls them, and prefetchState may be null.
 */
@Composable
fun PagerLazyLayout(itemProvider: () -> Any, modifier: Modifier, prefetchState: Any?, measurePolicy: Any) =
    LazyLayout(
        itemProvider as () -> LazyLayoutItemProvider, modifier, prefetchState as LazyLayoutPrefetchState?,
        measurePolicy as LazyLayoutMeasureScope.(Constraints) -> MeasureResult
    )

/**
 * Adds lazyLayoutBeyondBoundsModifier to the given chain, passing reverseLayout, layoutDirection,
 * orientation and enabled through unchanged.
 */
@Composable
fun beyondBoundsModifier(modifier: Modifier, state: Any, info: Any, reverseLayout: Boolean, layoutDirection: LayoutDirection, orientation: Orientation, enabled: Boolean): Modifier =
    modifier.lazyLayoutBeyondBoundsModifier(state as LazyLayoutBeyondBoundsState, info as LazyLayoutBeyondBoundsInfo, reverseLayout, layoutDirection, orientation, enabled)
