package app.text.input

// Compose text input API under the names the app's files use.

typealias InputValue = androidx.compose.ui.text.input.TextFieldValue
