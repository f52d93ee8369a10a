package dialogactions

import androidx.compose.runtime.MutableState

/** A dialog button's click: hides the dialog, then runs the caller's handler. */
class DismissingAction(private val action: () -> Unit, private val visible: MutableState<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
        action()
    }
}
