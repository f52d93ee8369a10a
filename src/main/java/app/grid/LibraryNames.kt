package app.grid

// Compose foundation's staggered-grid state under the name the favourite grid's footer (privacy/ComposeSlotLambda kind 1) uses.

typealias ContentState = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/** The home grid's columns (ok/feature/lambda/ScreenContent kind 3): two, as the favourites grid's. */
fun SelectableItemConfig(): androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells =
    androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells.Fixed(2)
