package paging

// Compose foundation library API (pager state) under the names the app's files use.

typealias PagerState = androidx.compose.foundation.pager.PagerState
