package items

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel

/**
 * An editable list of items (written from app/util5/ReactUtils.kt's ItemsScreen, the only caller:
 * the tree holds no list view model under another name): replace, move and remove.
 */
class ItemsViewModel : ViewModel() {
    val items = mutableStateListOf<Any?>()

    fun updateItem(index: Int, item: Any?) {
        if (index in items.indices) items[index] = item
    }

    fun moveItem(from: Int, to: Int) {
        if (from in items.indices && to in items.indices) items.add(to, items.removeAt(from))
    }

    fun removeItem(item: Any?) {
        items.remove(item)
    }
}
