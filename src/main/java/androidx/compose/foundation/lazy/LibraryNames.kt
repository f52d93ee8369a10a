package androidx.compose.foundation.lazy

// Compose foundation lazy-list library API (androidx.compose.foundation.lazy) under the renamed names the app's files use.

typealias b_2 = LazyItemScope
