/*
 * Holds a button's text and its no-argument click callback as one value.
 */
package app.dialog2

data class DialogButton(
    val text: String,
    @JvmField val onClick: () -> Unit
)
