package list

// Compose foundation lazy-list library API (LazyItemScope) under the names the app's files use.

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
