package search

// The hub app/app/ui/ChatComposeUtils.kt's search rows under the names it gives them.

/** A search row: the chat hub's row model (title, subtitle, trailing text, highlighted). */
typealias SearchItem = listitems.CardItem

/** A tap on ItemList's row [index]: hands the row's position to the list's click callback. */
class SearchItemClick(val onItemClick: Function1<*, *>, val index: Int, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (onItemClick as Function1<Any?, Any?>).invoke(index)
    }
}

/** A search's results (ok/feature/lambda/SwitchLambda kind 5): the new list becomes the shown one. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SearchTask(items: List<*>, state: androidx.compose.runtime.MutableState<*>, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    (state as androidx.compose.runtime.MutableState<Any?>).value = items
}
