@file:Suppress("unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package q0

// These are the Compose foundation library's pager API under the names the app's files use.

typealias d_2 = androidx.compose.foundation.pager.PagerState
typealias A_2 = androidx.compose.foundation.pager.PagerScope

/** PagerLayoutIntervalContent is file-private; this is its public superclass. */
typealias u_2 = androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<*>

/** PagerLazyLayoutItemProvider(state, intervalContent, keyIndexMap) is internal; it is returned as its public interface. */
fun v_2(state: androidx.compose.foundation.pager.PagerState, intervalContent: Any, keyIndexMap: Any): androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider =
    androidx.compose.foundation.pager.PagerLazyLayoutItemProvider(
        state,
        intervalContent as androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<androidx.compose.foundation.pager.PagerIntervalContent>,
        keyIndexMap as androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap,
    )

/** The pager's functions under the names the app's files use. */
object G_2 {
    /** PagerState.scrollToPage(page). */
    suspend fun s(state: androidx.compose.foundation.pager.PagerState, page: Int) = state.scrollToPage(page)
}
