package h1

// Compose UI graphics painter library API (androidx.compose.ui.graphics.painter) under the renamed names the app's files use.

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
