package T0

// Compose UI text library API under the renamed names the app's files use.

typealias y_2 = androidx.compose.ui.text.TextStyle
