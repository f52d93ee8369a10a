package selection

import androidx.compose.runtime.MutableState

/** What a tap on a selectable row does with its item and the list's selection (listitems.SelectableRow). */
fun interface SelectionHandler {
    fun select(item: Any?, selection: MutableState<*>)
}
