package focus

// Compose UI focus library API (androidx.compose.ui.focus) under the names the app's files use.

typealias FocusManager = androidx.compose.ui.focus.FocusManager
typealias FocusController = androidx.compose.ui.focus.FocusManager
typealias FocusTarget = androidx.compose.ui.focus.FocusManager
