package app.dispatch5

/** A swipe row's control (swipe.SwipeController): closes the row. */
interface TouchControl {
    /** Closes the row when another row is touched. */
    fun cancel()

    /** Closes the row before its action runs. */
    fun dismiss()
}

/**
 * The swipe rows of one list, written from their callers: a row's control is known while the row
 * is composed (TouchControlHandler kind 0 adds it, CleanupHandler kind 3 removes it), and a touch
 * on one row closes every other open row (TouchControlHandler's other kind).
 */
class ControlRegistry {
    val controls = mutableListOf<TouchControl>()
}
