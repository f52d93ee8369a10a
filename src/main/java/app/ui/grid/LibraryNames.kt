@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui.grid
// Compose foundation lazy-grid API under the names app/format/HashHelper.launchWithCallback uses.

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import app.ui.lazy.lowered

/** The grid's own scope: LazyVerticalGrid/LazyHorizontalGrid hand their content this instance. */
typealias GridItemBuilder = LazyGridScope

/** A grid item's span, as `LazyGridScope.item` takes it. */
typealias GridSpan = LazyGridItemSpanScope.() -> GridItemSpan

/** The grid's interval list (the scope is the grid's LazyGridIntervalContent). */
val LazyGridScope.intervals: GridIntervals get() = GridIntervals(this)

class GridIntervals(private val scope: LazyGridScope) {
    /** Adds [interval] (from [GridInterval]) covering [size] items. */
    fun addInterval(size: Int, interval: Any) {
        (scope as LazyGridIntervalContent).intervals.addInterval(size, interval as LazyGridInterval)
    }
}

/** One interval: key, contentType and span by index, and the content; no span means one cell. */
fun GridInterval(key: ((Int) -> Any)?, type: (Int) -> Any?, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?, item: Any): Any =
    LazyGridInterval(key, span ?: { GridItemSpan(1) }, type, lowered<(LazyGridItemScope, Int, Composer, Int) -> Unit>(item))
