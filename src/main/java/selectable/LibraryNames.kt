/*
 * Passes a staggered grid's arguments on to AppUtil.VerticalStaggeredGrid and runs the body with
 * the caller's composer. Item spacing arrives as a Float and is wrapped into Dp, so 8f becomes
 * 8.dp. The content arrives as an untyped function and is cast to a grid-scope builder. When no
 * fling behavior is supplied, the grid's own defaults are used.
 */
@file:Suppress("UNCHECKED_CAST")

package selectable

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.startup.AppUtil

/** The first commit's AppUtil.VerticalStaggeredGrid under the name and lowered shape ok/feature/lambda/ScreenContent kind 3 calls. */
object SelectableItems {
    /** No [flingBehavior] keeps the grid's defaults: its own fling, and user scrolling on (the lowered call passes both as left out). */
    @JvmStatic
    fun SelectableItem(
        columns: StaggeredGridCells, modifier: Modifier, state: LazyStaggeredGridState, contentPadding: PaddingValues,
        reverseLayout: Boolean, verticalItemSpacing: Float, horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = (@Composable {
        // The cast only checks that content is a one-argument function. A builder without
        // LazyStaggeredGridScope as its receiver fails only when the grid invokes it.
        val grid = content as LazyStaggeredGridScope.() -> Unit
        // When flingBehavior is null, the first call leaves fling to the grid's default and forces
        // userScrollEnabled to true, ignoring the flag passed in. For example, null with false
        // still lets the user scroll. A non-null flingBehavior passes both values as given.
        if (flingBehavior == null) AppUtil.VerticalStaggeredGrid(
            columns, modifier, state, contentPadding, reverseLayout, Dp(verticalItemSpacing), horizontalArrangement,
            userScrollEnabled = true, content = grid,
        ) else AppUtil.VerticalStaggeredGrid(
            columns, modifier, state, contentPadding, reverseLayout, Dp(verticalItemSpacing), horizontalArrangement,
            flingBehavior, userScrollEnabled, grid,
        )
    } as (Composer, Int) -> Unit)(composer, 1)
}
