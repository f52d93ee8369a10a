package search

// The hub app/ui/ChatComposeUtils.kt's search rows under the names it gives them.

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

/** Re-runs the hub's search row ClickableItem (kind 0) with the captured arguments. */
class SearchItemRestart(val item: SearchItem, val onClick: () -> Unit, val changed: Int, val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) =
        app.ui.ChatComposeUtils.ClickableItem(item, onClick, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

/** Re-runs the hub's search list ItemList (kind 0) with the captured arguments. */
class SearchListRestart(val changed: Int, val kind: Int, val list: List<*>?, val onItemClick: Function1<*, *>) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) =
        app.ui.ChatComposeUtils.ItemList(list, onItemClick, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}
