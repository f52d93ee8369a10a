@file:Suppress("UNCHECKED_CAST")

package app.dialog2

/** A dialog button from a click handler held untyped, as lowered code remembers it. */
fun DialogButton(text: String, onClick: Function0<*>): DialogButton = DialogButton(text, onClick as () -> Unit)

/** The close icon with its handler first, as lowered callers pass it. */
fun DialogCloseIcon(onClick: Function0<*>, show: Boolean): DialogCloseIcon = DialogCloseIcon(show, onClick as () -> Unit)
