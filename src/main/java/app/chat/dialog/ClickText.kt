/*
 * Pairs display text with a click callback that takes an Int.
 */
package app.chat.dialog

data class ClickText(
    val text: String,
    val onClick: (Int) -> Unit
)
