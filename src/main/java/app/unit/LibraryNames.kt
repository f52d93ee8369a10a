package app.unit
// Compose ui unit types under the names the app's files use.

typealias ScreenDensity = androidx.compose.ui.unit.Density
typealias Direction = androidx.compose.ui.unit.LayoutDirection
