@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package p0

// Compose foundation lazy-grid library API under the renamed names the app's files use.

typealias y_2 = androidx.compose.foundation.lazy.grid.LazyGridState

/** StaggeredGridItemSpan's companion: [a] is FullLine (a home grid section across all lanes). */
object A_2 {
    @JvmField val a: androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan =
        androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan.FullLine
}

/** A lazy grid's content (LazyGridIntervalContent is internal; this is its public superclass). */
typealias d_2 = androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<*>

/** LazyGridItemProviderImpl(state, intervalContent, keyIndexMap) (internal). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun e_2(state: androidx.compose.foundation.lazy.grid.LazyGridState, content: d_2, keyIndexMap: Any): Any =
    androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl(
        state, content as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent,
        keyIndexMap as androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap,
    )
