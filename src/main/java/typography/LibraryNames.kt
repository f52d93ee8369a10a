package typography

// Compose text library API (androidx.compose.ui.text) under the renamed names the app's files use.

typealias TextStyle = androidx.compose.ui.text.TextStyle
