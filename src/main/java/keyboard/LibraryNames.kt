package keyboard

// Compose UI platform library API (androidx.compose.ui.platform) under the readable names the app's files use.

typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
