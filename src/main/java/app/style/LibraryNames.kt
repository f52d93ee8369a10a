@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.style
// Compose ui text TextAlign under the names the app's files use.

/** `TextAlign(value)` (3 = TextAlign.Center) */
fun TextAlignValue(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign(value)
