package statetoggle

import androidx.compose.runtime.MutableState

/** The dialog's close icon: hides the dialog. */
class HideDialog(private val visible: MutableState<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
