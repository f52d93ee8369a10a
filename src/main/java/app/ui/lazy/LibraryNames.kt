package app.ui.lazy
// Compose foundation lazy-list API under the names the app's files use.

typealias Group = androidx.compose.foundation.lazy.LazyListState
typealias y_2 = androidx.compose.foundation.lazy.LazyListState
