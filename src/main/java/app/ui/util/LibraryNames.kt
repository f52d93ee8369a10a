package app.ui.util
// Compose foundation layout / androidx.core API under the names the app's files use.

typealias BottomNavigationScope = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.core.view.WindowInsetsCompat
