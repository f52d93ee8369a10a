package O1

// Compose UI text style library API under the renamed names the app's files use.

typealias g_2 = androidx.compose.ui.text.style.LineHeightStyle
