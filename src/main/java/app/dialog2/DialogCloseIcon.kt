/*
 * Holds a close icon's visibility flag and its no-argument click callback as one value.
 */
package app.dialog2

data class DialogCloseIcon(
    val show: Boolean,
    @JvmField val onClick: () -> Unit
)
