package p0

// Compose foundation lazy-grid library API under the renamed names the app's files use.

typealias y_2 = androidx.compose.foundation.lazy.grid.LazyGridState
