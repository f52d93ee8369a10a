@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textformat

// Compose text library API (androidx.compose.ui.text.style) under the renamed names the app's files use.


/** The value class's constructor: TextAlignment(3) is TextAlign.Center. */
fun TextAlignment(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign(value)

object Decorations {
    @JvmField val UNDERLINE: androidx.compose.ui.text.style.TextDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
}
