package input

// Compose UI input library API (androidx.compose.ui.input.pointer, androidx.compose.ui.text.input) under the readable names the app's files use.

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias KeyboardHandle = androidx.compose.ui.platform.SoftwareKeyboardController
