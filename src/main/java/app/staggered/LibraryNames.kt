package app.staggered
// Compose foundation staggered-grid API under the names the app's files use.

typealias GridColumns = androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
typealias GridState = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
typealias GridScope = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

/** The remembered slot calculation of a staggered grid (foundation's LazyStaggeredGridSlotCache). */
class SlotCache(val calculator: app.material.SlotCalculator)
