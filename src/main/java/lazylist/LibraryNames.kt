package lazylist

// Compose foundation lazy-list library API under the names the app's files use.

typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
typealias ListState = androidx.compose.foundation.lazy.LazyListState
