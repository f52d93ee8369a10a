package n0

// Compose foundation lazy-list library API under the renamed names the app's files use.

typealias B_2 = androidx.compose.foundation.lazy.LazyListState
typealias i_2 = androidx.compose.foundation.lazy.LazyListItemInfo
typealias k_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed
