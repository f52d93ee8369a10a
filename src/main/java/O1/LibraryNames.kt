@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O1

// Compose UI text style library API under the renamed names the app's files use.

typealias g_2 = androidx.compose.ui.text.style.LineHeightStyle

/** TextAlign(value) (3 = Center). */
fun i_2(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign(value)
