package dialog

/** A dialog's lifecycle events, as its callers pass them to the dialog's event callback. */
sealed interface DialogEvent

object ShowEvent : DialogEvent

object HideEvent : DialogEvent

object DismissEvent : DialogEvent

/** A start, as app/generator/EventHandler kind 1 waits for it (nothing sends it yet). */
object StartEvent : DialogEvent

/** A dialog's dismissal: what closes it, and whether back closes it. */
class DialogController(val onDismiss: () -> Unit, val dismissOnBack: Boolean)
