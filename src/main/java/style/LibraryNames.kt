package style

// Compose text library API (androidx.compose.ui.text.style) under the renamed names the app's files use.


/** The value class's constructor: TextAlign(3) is TextAlign.Center. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign(value)
