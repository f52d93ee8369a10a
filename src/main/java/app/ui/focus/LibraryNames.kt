package app.ui.focus

// Compose UI focus API under the names the app's files use.

typealias FocusController = androidx.compose.ui.focus.FocusManager
