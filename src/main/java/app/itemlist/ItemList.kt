package app.itemlist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The items AppUtil.ItemListScreen lists. */
class ItemListViewModel : ViewModel() {
    val items = MutableStateFlow<List<Any?>>(emptyList())
}

/** One row of AppUtil.ItemList: the item's text. */
@Composable
fun ItemRow(item: Any?) {
    Text(item.toString(), Modifier.padding(16.dp, 12.dp))
}
