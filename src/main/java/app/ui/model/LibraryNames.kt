package app.ui.model
// Compose ui Modifier under the name the app's files use.

typealias Modifier = androidx.compose.ui.Modifier
