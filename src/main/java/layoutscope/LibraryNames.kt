package layoutscope

// Compose foundation layout library API (RowScope, receiver of top-bar actions) under the names the app's files use.

typealias ToolbarScope = androidx.compose.foundation.layout.RowScope
