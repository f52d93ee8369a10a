package pager

// Compose foundation library API (pager and lazy-list state types) under the names the app's files use.

typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias PagerController = androidx.compose.foundation.pager.PagerState
typealias PageSizing = androidx.compose.foundation.pager.PageSize
typealias FeedListState = androidx.compose.foundation.lazy.LazyListState
// androidx.viewpager2 (View-based pager).
typealias PagerView = androidx.viewpager2.widget.ViewPager2
