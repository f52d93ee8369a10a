package search

/** A search's results (ok/feature/lambda/SwitchLambda kind 5): the new list becomes the shown one. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SearchTask(items: List<*>, state: androidx.compose.runtime.MutableState<*>, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    (state as androidx.compose.runtime.MutableState<Any?>).value = items
}
