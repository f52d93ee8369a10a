package gridcells

// Compose foundation lazy grid library API (androidx.compose.foundation.lazy.grid) under the readable names the app's files use.

fun FixedCells(count: Int): androidx.compose.foundation.lazy.grid.GridCells.Fixed = androidx.compose.foundation.lazy.grid.GridCells.Fixed(count)
