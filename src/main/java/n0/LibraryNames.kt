@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package n0

// Compose foundation lazy-list library API under the renamed names the app's files use.

typealias B_2 = androidx.compose.foundation.lazy.LazyListState
typealias i_2 = androidx.compose.foundation.lazy.LazyListItemInfo
typealias k_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed

/** A lazy list's content (LazyListIntervalContent is internal; this is its public superclass). */
typealias h_2 = androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<*>

/** LazyListItemProviderImpl(state, intervalContent, itemScope, keyIndexMap) (internal), with a fresh item scope. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun j(state: androidx.compose.foundation.lazy.LazyListState, content: h_2, keyIndexMap: Any): Any =
    androidx.compose.foundation.lazy.LazyListItemProviderImpl(
        state, content as androidx.compose.foundation.lazy.LazyListIntervalContent, androidx.compose.foundation.lazy.LazyItemScopeImpl(),
        keyIndexMap as androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap,
    )

/**
 * A lazy grid's content builder and its interval list as lowered code adds to it (app/compose/lambda2/TrackableLazyListEffect
 * kind 0; its h_2 is LazyGridIntervalContent, a LazyGridScope): `c.d(count, f_2(key, span, type, item))` is LazyGridScope.items(count, key, span, contentType, itemContent); g_2.Y the default span.
 */
class f_2(val key: ((Int) -> Any)?, val span: Any?, val type: (Int) -> Any?, val item: Any)
object g_2 { @JvmField val Y: Any? = null }
class GridIntervals(private val scope: h_2) {
    @Suppress("UNCHECKED_CAST")
    fun d(count: Int, interval: f_2) = (scope as androidx.compose.foundation.lazy.grid.LazyGridScope).items(
        count, interval.key,
        interval.span as (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.(Int) -> androidx.compose.foundation.lazy.grid.GridItemSpan)?,
        interval.type, interval.item as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit,
    )
}
