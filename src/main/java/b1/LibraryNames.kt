package b1

// Compose UI geometry library API (androidx.compose.ui.geometry) under the renamed names the app's files use.

typealias c_2 = androidx.compose.ui.geometry.Rect
typealias d_2 = androidx.compose.ui.geometry.RoundRect
