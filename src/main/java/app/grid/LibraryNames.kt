package app.grid

// Compose foundation's staggered-grid state under the name the favourite grid's footer (privacy/ComposeSlotLambda kind 1) uses.

typealias ContentState = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
