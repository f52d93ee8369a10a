package app.ui.unit
// Compose ui unit API under the names the app's files use.

typealias LayoutDirectionKind = androidx.compose.ui.unit.LayoutDirection
