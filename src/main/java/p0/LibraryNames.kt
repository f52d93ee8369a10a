package p0

// Compose foundation lazy-grid library API under the renamed names the app's files use.

typealias y_2 = androidx.compose.foundation.lazy.grid.LazyGridState

/** StaggeredGridItemSpan's companion: [a] is FullLine (a home grid section across all lanes). */
object A_2 {
    @JvmField val a: androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan =
        androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan.FullLine
}
