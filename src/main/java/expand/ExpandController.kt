package expand

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether an expandable section is open. */
class ExpandController {
    var expanded by mutableStateOf(false)
}

/** The "收起" (collapse) row's click (ComposeSwitchLambda kind 3): closes the section and its input. */
class ToggleAction(
    private val controller: ExpandController?,
    private val showInput: androidx.compose.runtime.MutableState<Any?>?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        controller?.expanded = false
        showInput?.value = false
    }
}
