/*
 * Gives the app's own names to Compose foundation pager, lazy-grid and ViewPager2 types, and
 * reaches the library-internal pager classes through PagerInternals, which turns off the
 * visibility checks. The top-level Pager* functions only forward to PagerInternals or to the
 * library. Callers build a pager by making interval content from a page composable, wrapping it
 * with the state in an item provider, then adding measure, fling, scroll and semantics objects
 * around the same PagerState. awaitPagerGestures runs beside these and stores each gesture's
 * down-to-up offset in that state.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package pager

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.changedToUp

// Compose foundation library API (pager and lazy-list state types) under the names the app's files use.

typealias PagerState = androidx.compose.foundation.pager.PagerState
/**
 * Both this and PagerState name the same class, so values pass between code using either name with
 * no conversion.
 */
typealias PagerController = androidx.compose.foundation.pager.PagerState
typealias PageSizing = androidx.compose.foundation.pager.PageSize
/** The home page's feed state: its staggered grid's (ok/feature/lambda/ScreenContent kind 3). */
typealias FeedListState = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
// androidx.viewpager2 (View-based pager).
typealias PagerView = androidx.viewpager2.widget.ViewPager2

// Compose foundation's pager internals (androidx.compose.foundation.pager, library-internal) under the
// names app/util5/ReactUtils.kt's HorizontalPagerLayout uses; each hands on to the library's own class.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object PagerInternals {
    /**
     * pageCount is called once here, so the content keeps the count from this moment; a changed
     * count needs new content.
     */
    fun content(pageContent: @androidx.compose.runtime.Composable (Int) -> Unit, key: ((Int) -> Any)?, pageCount: () -> Int): Any =
        androidx.compose.foundation.pager.PagerLayoutIntervalContent({ page -> pageContent(page) }, key, pageCount())

    @Suppress("UNCHECKED_CAST")
    fun itemProvider(state: PagerState, content: Any): Any {
        // content must come from content or PagerContent; any other object fails this cast with a
        // ClassCastException.
        val interval = content as androidx.compose.foundation.pager.PagerLayoutIntervalContent
        // The key index map is built from the state's nearestRange as it stands at this call.
        return androidx.compose.foundation.pager.PagerLazyLayoutItemProvider(
            state, interval, androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(state.nearestRange, interval)
        )
    }

    fun beyondBoundsState(state: PagerState, beyondViewportPageCount: Int): Any =
        androidx.compose.foundation.pager.PagerBeyondBoundsState(state, beyondViewportPageCount)

    /**
     * spec must be a BringIntoViewSpec, or the cast throws.
     */
    fun scrollSpec(state: PagerState, spec: Any): Any =
        androidx.compose.foundation.pager.PagerBringIntoViewSpec(state, spec as androidx.compose.foundation.gestures.BringIntoViewSpec)

    fun flingWrapper(fling: androidx.compose.foundation.gestures.TargetedFlingBehavior, state: PagerState): androidx.compose.foundation.gestures.FlingBehavior =
        androidx.compose.foundation.pager.PagerWrapperFlingBehavior(fling, state)

    fun semanticState(state: PagerState, isVertical: Boolean): Any =
        androidx.compose.foundation.pager.LazyLayoutSemanticState(state, isVertical)

    fun setUpDownDifference(state: PagerState, difference: androidx.compose.ui.geometry.Offset) {
        // This writes a library-internal field of the state, which is why the visibility checks
        // are suppressed.
        state.upDownDifference = difference
    }
}

fun PagerContent(pageContent: @androidx.compose.runtime.Composable (Int) -> Unit, key: ((Int) -> Any)?, pageCount: () -> Int): Any =
    PagerInternals.content(pageContent, key, pageCount)

fun PagerItemProvider(state: PagerState, content: Any) = PagerInternals.itemProvider(state, content)

fun PagerBeyondBoundsState(state: PagerState, beyondViewportPageCount: Int): Any = PagerInternals.beyondBoundsState(state, beyondViewportPageCount)

fun PagerScrollSpec(state: PagerState, spec: Any) = PagerInternals.scrollSpec(state, spec)

fun PagerFlingWrapper(fling: androidx.compose.foundation.gestures.TargetedFlingBehavior, state: PagerState) = PagerInternals.flingWrapper(fling, state)

/** The horizontal pager's measure policy (Compose's rememberPagerMeasurePolicy lambda), pages aligned to the centre horizontally. */
fun PagerMeasurePolicy(
    state: PagerState, contentPadding: androidx.compose.foundation.layout.PaddingValues, reverseLayout: Boolean,
    pageSpacing: androidx.compose.ui.unit.Dp, pageSize: PageSizing, itemProvider: () -> Any,
    pageCount: () -> Int, verticalAlignment: androidx.compose.ui.Alignment.Vertical, beyondViewportPageCount: Int,
    snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition, coroutineScope: kotlinx.coroutines.CoroutineScope,
): Any =
    androidx.compose.foundation.pager.PagerLambdas.measurePolicy(
        state, androidx.compose.foundation.gestures.Orientation.Horizontal, contentPadding, reverseLayout, pageSpacing.value,
        pageSize, itemProvider, pageCount, verticalAlignment, androidx.compose.ui.Alignment.CenterHorizontally,
        beyondViewportPageCount, snapPosition, coroutineScope
    )

/** Compose's pager drag-direction detector: records how far each gesture moved, from down to up, on [state]. */
suspend fun androidx.compose.ui.input.pointer.PointerInputScope.awaitPagerGestures(state: PagerState) {
    kotlinx.coroutines.coroutineScope {
        // awaitEachGesture starts again after each gesture ends, so this returns only when the
        // pointer input is cancelled.
        awaitEachGesture {
            // The Initial pass with requireUnconsumed false sees the down before child handlers
            // do, even if one of them consumes it.
            val down = awaitFirstDown(false, androidx.compose.ui.input.pointer.PointerEventPass.Initial)
            var up: androidx.compose.ui.input.pointer.PointerInputChange? = null
            // Resetting to zero means a reading taken during this gesture never shows the offset
            // of the last one.
            PagerInternals.setUpDownDifference(state, androidx.compose.ui.geometry.Offset.Zero)
            while (up == null) {
                val event = awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Initial)
                // The gesture ends only when every pointer in one event has lifted, and the first
                // change's position counts as the up.
                if (event.changes.all { it.changedToUp() }) up = event.changes[0]
            }
            // For a down at (100, 50) and an up at (40, 55), the stored difference is (-60, 5).
            PagerInternals.setUpDownDifference(state, up.position - down.position)
        }
    }
}
