package panel

import androidx.compose.runtime.mutableStateOf
import paneldefaults.PanelDefaults

/** Whether the input bar's extra panel is open; a tap on the messages closes it. */
class PanelController(defaults: PanelDefaults) {
    val open = mutableStateOf(defaults.initiallyOpen)

    fun hide() {
        open.value = false
    }
}
