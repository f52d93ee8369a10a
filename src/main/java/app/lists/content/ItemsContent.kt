package app.lists.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.lists.ListViewModel

/**
 * A list's content as app/map2/MineScreenContent kind 1 builds it (kind 21, the only one built):
 * one text row per item of [state]'s list.
 */
class ItemsContent(private val kind: Int, private val viewModel: ListViewModel, private val state: MutableState<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = (state.value as? List<*>).orEmpty()
        scope.items(items.size) { index -> Text(items[index].toString()) }
    }
}
