package m0

// Compose foundation lazy-list API under the renamed names the app's files use.

typealias y_2 = androidx.compose.foundation.lazy.LazyListState
