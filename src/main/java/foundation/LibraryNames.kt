/*
 * Exposes Compose's LazyVerticalGrid as a plain static call that takes a Composer, and names the
 * internal SelectionLayout type. The grid call reads a bit mask of defaulted parameters and fills
 * each defaulted argument with the library's default. It then invokes a composable lambda, cast to
 * its lowered (Composer, Int) form, with the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package foundation

// Compose foundation library API (androidx.compose.foundation.lazy.grid) under the names the app's files use.

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LazyGrids {
    /** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content), lowered with the $default mask. */
    @JvmStatic
    fun verticalGrid(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bit n of defaults marks parameter n as defaulted. For example, defaults = 6 sets bits 1
        // and 2, so modifier becomes Modifier and state becomes a newly remembered LazyGridState.
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        (@Composable {
            // Each nullable argument falls back to its default even when its bit is clear.
            // reverseLayout and userScrollEnabled can't be null, so only the mask replaces them.
            // The vertical arrangement's default checks the passed reverseLayout: Top when it is
            // false, Bottom when it is true. content is cast to the LazyGridScope receiver lambda
            // that the grid expects.
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
                columns,
                if (d(1)) Modifier else modifier ?: Modifier,
                if (d(2) || state == null) androidx.compose.foundation.lazy.grid.rememberLazyGridState() else state,
                if (d(3) || contentPadding == null) PaddingValues(androidx.compose.ui.unit.Dp(0f)) else contentPadding,
                if (d(4)) false else reverseLayout,
                if (d(5) || verticalArrangement == null) (if (!reverseLayout) Arrangement.Top else Arrangement.Bottom) else verticalArrangement,
                if (d(6) || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
                if (d(7) || flingBehavior == null) androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() else flingBehavior,
                if (d(8)) true else userScrollEnabled,
                content as LazyGridScope.() -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** The text selection's layout (internal SelectionLayout). */
typealias SelectionLayout = androidx.compose.foundation.text.selection.SelectionLayout
