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
