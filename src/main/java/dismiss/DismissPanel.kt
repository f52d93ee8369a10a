package dismiss

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import panel.PanelController

/** A tap on the messages: closes the input bar's panel and takes the focus from the text field. */
class DismissPanel(kind: Int, private val panel: PanelController, private val focusManager: FocusManager) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        panel.hide()
        focusManager.clearFocus()
    }
}
