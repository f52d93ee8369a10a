package app.pager
// Compose foundation pager API under the names the app's files use.

typealias PagerState = androidx.compose.foundation.pager.PagerState
