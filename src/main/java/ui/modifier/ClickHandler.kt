package ui.modifier

import composeruntime.MutableLongState

/**
 * ComposedClickable's click: [onClick] runs only when [interval] ms have passed since the last click
 * it let through, whose time [lastPress] keeps.
 */
class ClickHandler(
    private val interval: Long,
    private val onClick: () -> Unit,
    private val lastPress: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastPress.longValue >= interval) {
            lastPress.longValue = now
            onClick()
        }
    }
}
